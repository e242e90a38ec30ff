/*
 * Selection contract that observes group state, resets, reports the chosen group id and closes.
 */
package groups

import app.state2.UCGroupsState

interface GroupSelectionView: GroupSelectionHandler {
    fun observe(callback: (UCGroupsState) -> Unit)
    fun reset()
    fun getGroupId(): String
    fun close()
}
