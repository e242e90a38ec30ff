package app.groups.api

import app.alerts.model.Group
import app.network.SuspendUseCase

/**
 * Takes a user id and returns a list of Group.
 */
interface UserGroupsApi : SuspendUseCase<UserGroupsApi.Input, List<Group>> {

    data class Input(
        val userId: String
    )
}
