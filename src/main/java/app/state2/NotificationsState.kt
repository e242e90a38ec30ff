/*
 * UI state for notification settings: enabled by default, not submitting, and no parent email
 * captured.
 */
package app.state2

import redux.UiState

data class NotificationsState (
    val timestamp: Long = 0,
    val isEnabled: Boolean = true,
    val isSubmitting: Boolean = false,
    val parentEmailCaptured: Boolean = false
) : UiState
