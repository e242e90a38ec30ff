/*
 * Immutable UI state for loading a single feed item; id is the only field without a default.
 */
package app.state2

import app.alerts.model.FeedItem
import redux.UiState

data class FeedChallengeState (
    val id: FeedsStateId,
    val isLoading: Boolean = false,
    val item: FeedItem? = null,
    val error: Throwable? = null,
    val time: Long = 0
) : UiState
