package app.groups.api

import app.alerts.model.Group
import app.network.SuspendUseCase

/**
 * Takes a group id and returns that Group.
 */
interface SingleGroupApi : SuspendUseCase<SingleGroupApi.SingleGroupInput, Group> {

    data class SingleGroupInput(
        val groupId: String
    )
}
