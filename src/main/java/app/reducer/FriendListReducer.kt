/*
 * Holds one user search. Clear, Start, Success and Error each build a new UserSearchState only
 * from the action, so the earlier term, results and error are dropped. Follow events instead
 * change the liked flag of the matching user in the current results.
 */
package app.reducer

import app.copy.withLikedToggled
import app.state2.MainState
import app.state2.UserSearchState
import app.state3.FollowEvent
import app.state3.SearchEvent2
import redux.Action
import redux.Reducer

class FriendListReducer : Reducer<MainState, UserSearchState> {

    override fun reduce(context: MainState): (UserSearchState, Action) -> UserSearchState = { old, action ->
        when (action) {
            is SearchEvent2.ClearEvent -> UserSearchState(timestamp = action.time)
            is SearchEvent2.StartEvent -> UserSearchState(term = action.term, isLoading = true, timestamp = action.time)
            is SearchEvent2.SuccessEvent -> UserSearchState(term = action.term, isLoading = false, users = action.users, timestamp = action.time)
            is SearchEvent2.ErrorEvent -> UserSearchState(term = action.term, isLoading = false, error = action.error, timestamp = action.time)

            is FollowEvent.FollowAction.PreFollow -> setFriendFlag(old, action.friendId, action.newValue)
            is FollowEvent.FollowAction.FollowError -> setFriendFlag(old, action.friendId, action.newValue)

            else -> old
        }
    }

    /**
     * Finds users by id. When no id matches, the list holds the same users. Only users is
     * replaced; term, loading, error and timestamp are kept.
     */
    private fun setFriendFlag(old: UserSearchState, friendId: String, value: Boolean): UserSearchState {
        val users = old.users
                .map {
                    if (it.id == friendId) {
                        it.withLikedToggled(value)
                    } else {
                        it
                    }
                }
        return old.copy(users = users)
    }

}
