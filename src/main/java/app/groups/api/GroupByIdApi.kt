/*
 * Declares the contract for loading a group's section list by its id.
 */
package app.groups.api

import app.alerts.model.SectionList2
import app.network.SuspendUseCase

interface GroupByIdApi : SuspendUseCase<GroupByIdApi.GroupIdInput, SectionList2> {

    data class GroupIdInput(
        val groupId: String
    )
}
