/*
 * UI state for editing a name: raw input, a UsernameStatus output that starts NEUTRAL, an error
 * and a processing flag.
 */
package app.state2

import redux.UiState

data class UpdateUCGroupNameState(
    val timestamp: Long = 0,
    val input: String = "",
    val output: UsernameStatus = UsernameStatus.NEUTRAL,
    val error: Throwable? = null,
    val isProcessing: Boolean = false) : UiState
