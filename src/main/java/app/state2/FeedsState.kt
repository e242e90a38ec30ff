/*
 * Immutable UI state for a list of feed items plus an optional pinned item; every field has a
 * default.
 */
package app.state2

import app.alerts.model.FeedItem
import redux.UiState

data class FeedsState(
    val id: FeedsStateId? = null,
    val lastId: String? = null,
    val lastEngagementId: String? = null,
    val items: List<FeedItem> = listOf(),
    val pinnedFeedItemId: String? = null,
    val pinnedFeedItem: FeedItem? = null,
    val error: Throwable? = null,
    val isLoading: Boolean = false
) : UiState
