/*
 * Search view model variant that loads group settings and fetches a single, possibly null, group
 * through callbacks.
 */
package groups

import app.alerts.model.Group
import app.state2.GroupSearchState
import app.state2.SearchState
import search2.SearchViewModel

interface GroupSettings : SearchViewModel{

    val title: String

    /**
     * The default does nothing, so implementors need not supply search-state updates.
     */
    override fun subscribe(callback: (SearchState) -> Unit) {}
    fun loadSettings(callback: (GroupSearchState) -> Unit)

    fun fetchGroup(groupId: String, param: (Group?) -> Unit)
}
