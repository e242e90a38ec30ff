/*
 * Immutable UI state for a password change form: the new password text, its InputValidation
 * result, any error, progress and a show-password toggle.
 */
package app.state2

import redux.UiState

data class UpdatePasswordState(
        val timestamp: Long = 0,
        val newPassword: String = "",
        val output: InputValidation = InputValidation.NEUTRAL,
        val error: Throwable? = null,
        val isProcessing: Boolean = false,
        val isPasswordShown: Boolean = false
) : UiState
