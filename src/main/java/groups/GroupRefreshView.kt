/*
 * Contract for observing group state through a callback and for requesting a refresh.
 */
package groups

import app.state2.UCGroupsState

interface GroupRefreshView {
    fun observe(callback: (UCGroupsState) -> Unit)
    fun refresh()
}
