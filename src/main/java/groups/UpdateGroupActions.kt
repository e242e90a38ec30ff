/*
 * Declares group editing operations (load, edit, save, cancel, set title) and setters for failure,
 * finish and loaded callbacks.
 */
package groups

import app.state2.UserGroupsState

interface UpdateGroupActions {
    fun setOnFailure(callback: (Throwable) -> Unit)
    fun save()
    fun cancel()
    fun setOnFinished(callback: () -> Unit)
    fun setTitle(id: String)
    fun edit()
    fun load()
    fun setOnGroupLoaded(callback: (UserGroupsState) -> Unit)
}
