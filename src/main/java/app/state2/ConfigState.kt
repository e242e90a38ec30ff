/*
 * Holds app configuration as immutable UI state: placement ids, availability, geo, a timeout, open
 * and close times, moderation limits and per-feed settings. Plain defaults mark unset values with
 * -1, "N/A" or null, while defaultCarousel builds a filled-in preset.
 */
package app.state2

import redux.UiState

data class ConfigState(
    val interstitialPlacementId: Int = -1,
    val feedPlacementId: Int = -1,
    val available: Boolean = false,
    val geo: String = "N/A",
    val rejamTimeout: Int = -1,
    val startTime: Long = 0,
    val openHour: Int = 6,
    val openMin: Int = 0,
    val closeHour: Int = 23,
    val closeMin: Int = 0,
    val moderationFrequencyCap: Int? = null,
    val moderationTimeLimitDays: Int? = null,
    val feedConfig: Map<FeedPath, FeedConfigState> = mapOf(),
): UiState {
    /**
     * Falls back to a FeedConfigState with a null placementId and frequency 10 when the map has no
     * entry for type, so the default empty feedConfig gives every type this fallback.
     */
    fun getFeedConfigFor(type: FeedPath): FeedConfigState = feedConfig[type] ?: FeedConfigState(
        placementId = null,
        frequency = 10
    )
    companion object {
        // The custom getter builds a fresh ConfigState on each access instead of holding one
        // stored instance.
        val defaultCarousel: ConfigState get() {
            // Only ProfileVideo sets its spacing, at 30 items; the other types keep the
            // FeedConfigState defaults.
            val feedConfig = mapOf(
                FeedPath.Home to FeedConfigState(),
                FeedPath.Community to FeedConfigState(),
                FeedPath.Profile to FeedConfigState(),
                FeedPath.HashTag to FeedConfigState(),
                FeedPath.ProfileVideo to FeedConfigState(frequency = 30),
            )
            return ConfigState(
                interstitialPlacementId = 0,
                feedPlacementId = 0,
                available = true,
                geo = "Any",
                rejamTimeout = 360,
                startTime = 0,
                openHour = 6,
                openMin = 0,
                closeHour = 23,
                closeMin = 0,
                moderationFrequencyCap = 0,
                moderationTimeLimitDays = 0,
                feedConfig = feedConfig
            )
        }
    }
}
