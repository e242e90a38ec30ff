/*
 * Declares the contract for listing the groups tied to a given user id.
 */
package app.groups.api

import app.alerts.model.Group
import app.network.SuspendUseCase

interface UserGroupsApi : SuspendUseCase<UserGroupsApi.UserGroupsInput, List<Group>> {

    data class UserGroupsInput(
        val userId: String
    )
}
