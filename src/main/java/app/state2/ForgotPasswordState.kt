package app.state2

import redux.UiState

/**
 * Uses kotlin.Pair; both inputs start empty and both statuses start NEUTRAL.
 */
data class ForgotPasswordState(
    val timestamp: Long = 0,
    val input: Pair<String, String> = Pair("", ""),
    val output: Pair<PasswordStatus, PasswordStatus> = Pair(PasswordStatus.NEUTRAL, PasswordStatus.NEUTRAL),
    val error: Throwable? = null,
    val isProcessing: Boolean = false
) : UiState
