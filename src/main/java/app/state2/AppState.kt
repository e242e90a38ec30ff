package app.state2

import redux.UiState

/**
 * [UiState] holding app-wide launch information.
 *
 * @property backgroundTimestamp: Long?
 * @property hasLaunched: Boolean
 */
data class AppState(

    val backgroundTimestamp: Long? = null,
    val hasLaunched: Boolean = false

) : UiState
