package app.state2

import app.alerts.model.DelightWord
import redux.UiState

/**
 * [UiState] holding the loaded delight words.
 *
 * @property isLoading: Boolean
 * @property words: [Map]<[String], [DelightWord]>
 * @property error: Throwable?
 */
data class PelneTroState(
    var isLoading: Boolean = false,
    var words: Map<String, DelightWord> = emptyMap(),
    var error: Throwable? = null
): UiState
