/*
 * Holds sticker packs as Event lists, plus a banner URL, load status, error, timestamp and the
 * selected pack id.
 */
package app.state2

import app.alerts.model.Event
import redux.UiState

/**
 * packs and availablePacks are separate lists, and nothing here ties selectedPackId to either of
 * them.
 */
data class StickerPacksState(
    val bannerUrl: String? = null,
    val packs: List<Event> = emptyList(),
    val availablePacks: List<Event> = emptyList(),
    val isLoading: Boolean = false,
    val timestamp: Long = 0,
    val error: Throwable? = null,
    val selectedPackId: String? = null
) : UiState
