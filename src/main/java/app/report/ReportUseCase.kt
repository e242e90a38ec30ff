/*
 * Shared input for both report calls; only the feed item report reads timestamp.
 */
package app.report

import app.network.SuspendUseCase

interface ReportUseCase : SuspendUseCase<ReportUseCase.Input, Unit> {
    data class Input(
        val userId: String,
        val contentId: String,
        val timestamp: String? = null
    )
}
