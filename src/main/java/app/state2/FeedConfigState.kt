/*
 * UI state holding an optional placement id and a frequency that defaults to 10.
 */
package app.state2

import redux.UiState

data class FeedConfigState (
    val placementId: Int? = null,
    val frequency: Int = 10
) : UiState
