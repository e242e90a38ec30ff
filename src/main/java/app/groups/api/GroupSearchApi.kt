/*
 * Declares the contract for searching groups by a text term.
 */
package app.groups.api

import app.alerts.model.Group
import app.network.SuspendUseCase

interface GroupSearchApi : SuspendUseCase<GroupSearchApi.GroupSearchInput, List<Group>> {

    data class GroupSearchInput(
        val term: String
    )
}
