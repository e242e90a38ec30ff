/*
 * Reduces the group search state. Search events replace the whole state with fields from the
 * action, while ToggleUpdate flips the membership of one group in the current results and keeps
 * the query, loading flag and timestamp.
 */
package app.reducer

import app.copy.toggleMembership
import app.state2.GroupSearchState
import app.state3.GroupState
import app.state3.SearchEvent
import redux.Action

object UserListReducerImpl : (GroupSearchState, Action) -> GroupSearchState {

    override fun invoke(old: GroupSearchState, action: Action): GroupSearchState {
        return when (action) {
            is SearchEvent.ClearSearch -> GroupSearchState(timestamp = action.time)
            is SearchEvent.StartSearch -> GroupSearchState(query = action.query, isLoading = true, timestamp = action.time)
            is SearchEvent.SearchSucceeded -> GroupSearchState(query = action.query, isLoading = false, groups = action.groups, timestamp = action.time)
            is SearchEvent.SearchFailed -> GroupSearchState(query = action.query, isLoading = false, error = action.error, timestamp = action.time)
            is GroupState.ToggleState.ToggleUpdate -> {
                val groups = old.groups.map {
                    if (it.id == action.group.id) {
                        // Membership becomes the opposite of currentValue: a currentValue of true
                        // calls toggleMembership(false). If the group is not in the results, the
                        // list is unchanged.
                        it.toggleMembership(!action.currentValue)
                    } else {
                        it
                    }
                }
                // The state is built from the old fields instead of copied, so any field not
                // passed here, such as error, goes back to its default.
                GroupSearchState(
                        query = old.query,
                        isLoading = old.isLoading,
                        groups = groups,
                        timestamp = old.timestamp
                )
            }
            else -> old
        }
    }

}
