/*
 * Use case contract: a user id and optional last alert id in, a ContentList of alerts out.
 */
package app.alerts4

import app.alerts.model.ContentList
import app.network.SuspendUseCase

interface GetAlertsApi : SuspendUseCase<GetAlertsApi.Input, ContentList> {
    data class Input(
        val userId: String,
        val lastAlertId: String?,
    )
}
