package app.groups.api

import app.alerts.model.GroupEditResult
import app.network.SuspendUseCase

/**
 * Group edit
 */
interface GroupEditUseCase : SuspendUseCase<GroupEditInput, GroupEditResult> {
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
