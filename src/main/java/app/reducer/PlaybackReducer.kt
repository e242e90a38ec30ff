/*
 * Updates NotificationsState from toggle actions and a successful user load: toggle actions set
 * the timestamp and enabled flag, the loading actions set and clear isSubmitting, and other
 * actions leave the state as is.
 */
package app.reducer

import app.state2.MainState
import app.state2.NotificationsState
import app.state3.ProfileEvent
import app.state3.ToggleAction
import redux.Reducer

class PlaybackReducer : Reducer<MainState, NotificationsState> {
    override fun reduce(context: MainState): CompleteReducer<NotificationsState> = { old, action ->
        when (action) {
            is ToggleAction.ResetTimestamp -> old.copy(timestamp = action.timestamp)
            is ToggleAction.ToggleValue -> old.copy(timestamp = action.timestamp, isEnabled = action.isValue)
            is ToggleAction.LoadingStarted -> old.copy(isSubmitting = true)
            is ToggleAction.LoadingFinished -> old.copy(isSubmitting = false)
            is ProfileEvent.UserLoad.UserLoadSuccess -> old.copy(parentEmailCaptured = action.user.parentalEmailCaptured ?: false)
            else -> old
        }
    }
}
