/*
 * Tracks, per user id, a loaded user list along with loading, error, editing and logged-in flags.
 * The companion also carries a forgot-password step function. Load start, error and success each
 * write a fresh entry under the user id, while editing begin and end only flip a flag on an
 * existing entry. The companion is a standalone function of old state and action that does not
 * read MainState.
 */
package app.reducer

import app.state2.ForgotPasswordState
import app.state2.MainState
import app.state2.TopFriendsState
import app.state3.ProfileEvent
import app.state3.SessionEvent2
import app.util.plusEntry
import redux.Action
import redux.Reducer

class SelectionReducer : Reducer<MainState, Map<String, TopFriendsState>> {
    override fun reduce(context: MainState): (Map<String, TopFriendsState>, Action) -> Map<String, TopFriendsState> =
            { old, action ->
                when (action) {
                    is ProfileEvent.UsersLoad.UsersLoadStart -> markLoading(old, action)
                    is ProfileEvent.UsersLoad.UsersLoadSuccess -> setUsers(context, old, action)
                    is ProfileEvent.UsersLoad.UsersLoadError -> setError(old, action)
                    is ProfileEvent.UsersLoad.UsersLoadSession.UsersLoadBegin -> startEditing(old, action)
                    is ProfileEvent.UsersLoad.UsersLoadSession.UsersLoadEnd -> stopEditing(old, action)
                    else -> old
                }
            }

    /**
     * An id with no entry is not created here, so editing can only begin after a load has stored
     * that user.
     */
    private fun startEditing(old: Map<String, TopFriendsState>, action: ProfileEvent.UsersLoad.UsersLoadSession.UsersLoadBegin) =
            old[action.userId]?.copy(isEditing = true)?.let {
                old.plusEntry(action.userId, it)
            } ?: old

    private fun stopEditing(old: Map<String, TopFriendsState>, action: ProfileEvent.UsersLoad.UsersLoadSession.UsersLoadEnd) =
            old[action.userId]?.copy(isEditing = false)?.let {
                old.plusEntry(action.userId, it)
            } ?: old

    /**
     * Building a new TopFriendsState drops any users and editing flag the entry held before.
     */
    private fun setError(old: Map<String, TopFriendsState>, action: ProfileEvent.UsersLoad.UsersLoadError) =
            old.plusEntry(action.userId, TopFriendsState(userId = action.userId, error = action.error, isLoading = false))

    private fun markLoading(old: Map<String, TopFriendsState>, action: ProfileEvent.UsersLoad.UsersLoadStart) =
            old.plusEntry(action.userId, TopFriendsState(userId = action.userId, isLoading = true))

    /**
     * isLoggedInUser is read from the session in the reducer context at the moment of success;
     * this reducer does not recompute it if the session changes later.
     */
    private fun setUsers(context: MainState, old: Map<String, TopFriendsState>,
                               action: ProfileEvent.UsersLoad.UsersLoadSuccess) =
            old.plusEntry(action.userId, TopFriendsState(userId = action.userId,
                    isLoading = false,
                    isLoggedInUser = action.userId == context.sessionState.loggedUser?.id,
                    users = action.users))

    /**
     * The forgot-password step function that ReducerFactory hands out.
     */
    companion object :
            (ForgotPasswordState, Action) -> ForgotPasswordState {
        override fun invoke(
            old: ForgotPasswordState,
            action: Action
        ): ForgotPasswordState {
            // Reset replaces the whole state and keeps only the new timestamp. Success and
            // UpdateOutput clear the error, while Start leaves an earlier error in place until the
            // request ends.
            return when (action) {
                is SessionEvent2.Reset -> ForgotPasswordState(
                    timestamp = action.timestamp
                )
                is SessionEvent2.Start -> old.copy(isProcessing = true)
                is SessionEvent2.Success -> old.copy(error = null, isProcessing = false)
                is SessionEvent2.Error -> old.copy(error = action.error, isProcessing = false)
                is SessionEvent2.UpdateInput -> old.copy(input = action.input)
                is SessionEvent2.UpdateOutput -> old.copy(output = action.output, error = null)
                else -> old
            }
        }
    }
}
