/*
 * Holds an optional ThemeMode and a timestamp, which default to null and 0.
 */
package app.state2

import redux.UiState

data class DarkModeState(
    val mode: ThemeMode? = null,
    val timestamp: Long = 0L
) : UiState
