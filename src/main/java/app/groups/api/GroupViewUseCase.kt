package app.groups.api

import app.network.SuspendUseCase

/**
 * View a group
 */
interface GroupViewUseCase : SuspendUseCase<GroupViewUseCase.GroupViewInput, Unit> {
    /**
     * Group view input
     */
    data class GroupViewInput(
        val groupId: String,
        val lastViewedId: String
    )
}
