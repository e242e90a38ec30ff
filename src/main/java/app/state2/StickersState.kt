/*
 * Holds the stickers, as Attachment items, for the pack named by packId, plus load status,
 * timestamp and error.
 */
package app.state2

import app.alerts.model.Attachment
import redux.UiState

data class StickersState(
    val packId: String? = null,
    val stickers: List<Attachment> = emptyList(),
    val isLoading: Boolean = false,
    val timestamp: Long = 0,
    val error: Throwable? = null
) : UiState
