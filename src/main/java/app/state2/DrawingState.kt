/*
 * Immutable redux UI state for a drawing screen: a loading flag, an optional encoded background
 * image and a timestamp.
 */
package app.state2

import redux.UiState

data class DrawingState(val isLoading: Boolean = false,
						val encodedBackgroundImage: String? = null,
						val timestamp: Long = 0) : UiState
