/*
 * Reduces shake and follow actions into a ShakeState. A started shake records who shook and when,
 * and clears any error. Received users replace the list and end shaking. A failure empties the
 * list and stores its error, and idle resets everything to a default ShakeState. Follow actions
 * only change the one matching user in shakingUsers, through withFollowToggled.
 */
package app.reducer

import app.copy.withFollowToggled
import app.state2.MainState
import app.state2.ShakeState
import app.state3.FollowEvent.FollowAction.FollowError
import app.state3.FollowEvent.FollowAction.PreFollow
import app.state3.ShakeEvent.ShakeFailed
import app.state3.ShakeEvent.ShakeIdle
import app.state3.ShakeEvent.ShakeStarted
import app.state3.ShakeEvent.ShakeUsersReceived
import redux.Action
import redux.Reducer

class ItemListReducer : Reducer<MainState, ShakeState> {
    private fun updateItem(old: ShakeState, friendId: String, newValue: Boolean): ShakeState {
        // Builds a new list instead of changing the old one. If no user has friendId, every entry
        // comes back as it was.
        val items = old.shakingUsers.map {
            if (it.id == friendId) {
                it.withFollowToggled(newValue)
            } else {
                it
            }
        }

        return old.copy(shakingUsers = items)
    }

    private fun clearItems(old: ShakeState, action: ShakeFailed): ShakeState {
        return old.copy(isShaking = false, shakingUsers = emptyList(), error = action.error)
    }

    private fun setStatus(old: ShakeState, action: ShakeStarted): ShakeState =
        old.copy(isShaking = true, shakingUserId = action.userId, error = null, lastShake = action.timestamp)


    /**
     * context is not read. The returned lambda handles each listed action type and returns old
     * unchanged for any other action.
     */
    override fun reduce(context: MainState): (old: ShakeState, action: Action) -> ShakeState {
        return { old, action ->
            when (action) {
                is ShakeStarted -> setStatus(old, action)
                is ShakeFailed -> clearItems(old, action)
                is ShakeUsersReceived -> old.copy(isShaking = false, shakingUsers = action.users)
                is ShakeIdle -> ShakeState()
                is PreFollow -> updateItem(old, action.friendId, action.newValue)
                // A failed follow puts back the value from before the request.
                is FollowError -> updateItem(old, action.friendId, action.newValue)
                else -> old
            }
        }
    }
}
