/*
 * Maps string keys to integer placement ids, with an optional error.
 */
package app.state2

import redux.UiState

data class VideoPlacementIdState(
    val placementIds: Map<String, Int> = emptyMap(),
    val error: Throwable? = null
) : UiState
