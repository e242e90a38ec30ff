/*
 * Contract for searching groups by query, with results as a StateFlow, adding or removing groups,
 * and validating a name through a callback.
 */
package groups

import app.state2.GroupKey
import kotlinx.coroutines.flow.StateFlow

interface GroupSearchView2 {
    fun setQuery(query: String)
    val results: StateFlow<GroupKey>
    fun clearResults()
    fun addGroup(groupId: String)
    fun removeGroup(groupId: String)
    fun validateName(name: String, callback: (GroupKey) -> Unit)
}
