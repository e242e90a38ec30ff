/*
 * Use case contract pairing a user id with a group id, returning nothing.
 */
package app.groups.api

import app.network.SuspendUseCase

interface GroupMemberApi : SuspendUseCase<GroupMemberApi.GroupMemberInput, Unit> {
    data class GroupMemberInput(val userId: String, val groupId: String)
}
