/*
 * Records, for each group id, the latest group destination opened, as GroupKey.Feed or
 * GroupKey.Members with the action's timestamp. A later destination for the same group replaces
 * the earlier key, whichever kind either one is. Every other action leaves the map unchanged.
 */
package app.reducer

import app.state2.GroupKey
import app.state2.MainState
import app.state3.GroupDestination
import app.util.plusEntry
import redux.Action
import redux.Reducer

class EntryMapReducer : Reducer<MainState, Map<String, GroupKey>> {

    override fun reduce(context: MainState): (Map<String, GroupKey>, Action) -> Map<String, GroupKey> = { it, action ->
        when (action) {
            is GroupDestination.Feed -> putFeedEntry(it, action)
            is GroupDestination.Members -> putMembersEntry(it, action)
            else -> it
        }
    }

    private fun putFeedEntry(old: Map<String, GroupKey>, action: GroupDestination.Feed): Map<String, GroupKey> {
        return old.plusEntry(action.groupId, GroupKey.Feed(action.groupId, action.timestamp))
    }

    private fun putMembersEntry(old: Map<String, GroupKey>, action: GroupDestination.Members): Map<String, GroupKey> {
        return old.plusEntry(action.groupId, GroupKey.Members(action.groupId, action.timestamp))
    }

}
