package app.state2

import redux.UiState

/**
 * [UiState] holding text input.
 *
 * @property input: String
 * @property timestamp: Long
 * @property error: Throwable?
 * @property isSubmitting: Boolean
 * @property font: String?
 * @property backgroundColour: String?
 */
data class TextInputState(
    val input: String = "",
    val timestamp: Long = 0L,
    val error: Throwable? = null,
    val isSubmitting: Boolean = false,
    val font: String? = null,
    val backgroundColour: String? = null
): UiState
