/*
 * Use case contract: a user id and optional last alert id in, a CountHolder out.
 */
package app.alerts4

import app.alerts.model.CountHolder
import app.network.SuspendUseCase

interface AlertCountApi : SuspendUseCase<AlertCountApi.Input, CountHolder> {
    data class Input(
        val userId: String,
        val lastAlertId: String?,
    )
}
