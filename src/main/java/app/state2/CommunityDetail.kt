/*
 * Immutable state of one community detail load: item, time, error, loading.
 */
package app.state2

import app.alerts.model.TagItem
import redux.UiState

data class CommunityDetail(val detail: TagItem? = null, val timestamp: Long = 0, val error: Throwable? = null, val isLoading: Boolean = false): UiState
