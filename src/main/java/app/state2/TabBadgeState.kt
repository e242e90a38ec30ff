/*
 * Horizontal centre and visibility of a tab badge; isVisible has no default and must always be
 * passed.
 */
package app.state2

import redux.UiState

data class TabBadgeState(
    val centreXCoordinate: Double = 0.0,
    val isVisible: Boolean
) : UiState
