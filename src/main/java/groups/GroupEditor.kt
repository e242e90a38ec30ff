/*
 * Contract for editing one group: its current value, the resulting state, renaming and saving.
 */
package groups

import app.alerts.model.Group
import app.state2.UserGroupsState

interface GroupEditor {

    val group: Group?

    val result : UserGroupsState

    fun setName(getString: String)

    fun save()

}
