/*
 * Immutable UI state for entering one email of a given EmailType, tracking the input, its
 * validation status, any error and progress.
 */
package app.state2

import redux.UiState

data class EmailState(val type: EmailType,
					  val timestamp: Long = 0,
					  val input: String = "",
					  val output: InputStatus = InputStatus.NEUTRAL,
					  val error: Throwable? = null,
					  val isProcessing: Boolean = false,
					  val isHelpVisible: Boolean = false
) : UiState
