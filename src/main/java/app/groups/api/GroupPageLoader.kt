/*
 * Declares a suspend use case that loads a UserPage for a group.
 */
package app.groups.api

import app.alerts.model.UserPage
import app.network.SuspendUseCase

interface GroupPageLoader : SuspendUseCase<GroupPageLoader.GroupPageInput, UserPage> {

    data class GroupPageInput(val groupId: String, val lastId: String?)

}
