package app.state3

import redux.Action

/**
 * Only ResetTimestamp and ToggleValue carry data, each with a timestamp; every other variant is a singleton
 * object.
 */
sealed class ToggleAction : Action {
    data class ResetTimestamp(val timestamp: Long) : ToggleAction()
    data class ToggleValue(val isValue: Boolean, val timestamp: Long) : ToggleAction()
    object LoadingStarted : ToggleAction()
    object LoadingFinished : ToggleAction()
    object DisableRequested : ToggleAction()
    object SystemPermissionDenied : ToggleAction()
    object NotificationsEnabled : ToggleAction()
    object GuardianRequestSent : ToggleAction()
    object GuardianPermissionDenied : ToggleAction()
    object DownloadCompleted : ToggleAction()
    // Dispatched once the guardian email for push notifications is sent (GuardianEmailPushViewModel).
    object OptionA : ToggleAction()
}
