/*
 * Declares the contract for checking whether a given user may create a group.
 */
package app.groups.api

import app.alerts.model.CanCreate
import app.network.SuspendUseCase

interface CanCreateGroupApi : SuspendUseCase<CanCreateGroupApi.Input, CanCreate> {

    data class Input(
        val userId: String
    )
}
