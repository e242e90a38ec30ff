package app.groups.api

import app.alerts.model.GroupHolder
import app.network.SuspendUseCase

/**
 * Group edit
 */
interface GroupEditUseCase : SuspendUseCase<GroupEditUseCase.GroupEditInput, GroupHolder> {
    /**
     * Input data class
     */
    data class GroupEditInput(
        val id: String,
        val name: String,
        val category: String,
        val imageData: String?,
        val pinnedFeedItemId: String?
    )
}
