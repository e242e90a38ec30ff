package app.groups.api

import app.alerts.model.Group
import app.network.SuspendUseCase

/**
 * Takes a group name and returns the Group of that name.
 */
interface GroupByNameUseCase : SuspendUseCase<GroupByNameUseCase.GroupByNameInput, Group> {

    data class GroupByNameInput(
        val name: String
    )
}
