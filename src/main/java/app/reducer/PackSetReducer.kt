package app.reducer

import app.alerts.model.UserItem
import app.copy.withData
import app.copy.withFollowToggled
import app.copy.withUser
import app.state2.AlertState
import app.state2.MainState
import app.state3.AlertAction
import app.state3.FollowEvent
import redux.Action
import redux.Reducer

class PackSetReducer : Reducer<MainState, AlertState> {

    override fun reduce(context: MainState): (old: AlertState, action: Action) -> AlertState {
        return { old, action ->

            when (action) {
                is FollowEvent.FollowAction.PreFollow -> old.updatePackData(action)
                is AlertAction.AlertLoad.AlertLoadRequest -> old
                is AlertAction.AlertLoad.AlertLoadSuccess -> old.dedupeAddedPacks(action)
                is AlertAction.AlertLoad.AlertLoadFailure -> old.setPackError(action)
                is AlertAction.AlertAmend -> old.dedupePacks(action)
                is AlertAction.ResetAlert -> AlertState(
                    isLoading = true,
                    alerts = emptyList(),
                    error = null
                )
                else -> old
            }
        }
    }

    /**
     * Only UserItem entries whose user id equals friendId change. Entries holding other data pass
     * through untouched.
     */
    private fun AlertState.updatePackData(action: FollowEvent.FollowAction.PreFollow): AlertState {
        val updatedPacks = alerts.map { data ->
            val userItem = data.data as? UserItem
            val friendId = userItem ?.user ?.id

            if(userItem != null && friendId == action.friendId) {
                data.withData(userItem.withUser(userItem.user ?. withFollowToggled(action.newValue)))
            } else {
                data
            }
        }
        return copy(alerts = updatedPacks)
    }

    private fun AlertState.dedupeAddedPacks(action: AlertAction.AlertLoad.AlertLoadSuccess): AlertState {
        // Loaded alerts are appended after the current ones. distinctBy keeps the first
        // occurrence, so an id already present keeps its existing copy and position. lastId is the
        // last (oldest) id, the one the next page follows, or null when empty.
        val newPacks = alerts.plus(action.alerts).distinctBy { it.id }

        return copy(
            isLoading = false,
            lastId = newPacks.lastOrNull() ?.id,
            alerts = newPacks
        )
    }

    /**
     * Keeps the loaded alerts and the current lastId.
     */
    private fun AlertState.setPackError(action: AlertAction.AlertLoad.AlertLoadFailure): AlertState {
        return copy(
            error = action.error,
            isLoading = false,
            lastId = lastId
        )
    }

    /**
     * Because distinctBy keeps the first occurrence, an amended alert replaces the stored copy
     * with the same id; lastId stays the last (oldest) id, the one the next page follows.
     */
    private fun AlertState.dedupePacks(action: AlertAction.AlertAmend): AlertState {
        // Amended alerts go in front of the current ones
        val newPacks = action.alerts.plus(alerts).distinctBy { it.id }

        return copy(
            isLoading = false,
            alerts = newPacks,
            lastId = newPacks.lastOrNull() ?.id
        )
    }
}
