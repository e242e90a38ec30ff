/*
 * Immutable UI state for fetching a single feed item; only feedItemId must be supplied.
 */
package app.state2

import app.alerts.model.FeedItem
import redux.UiState

data class FeedItemState(
    val feedItemId: String,
    val isLoading: Boolean = false,
    val hasLoaded: Boolean = false,
    val timestamp: Long = 0L,
    val feedItem: FeedItem? = null,
    val error: Throwable? = null
) : UiState
