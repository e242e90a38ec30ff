/*
 * Turns a config load result into ConfigState: a success builds a fresh state from the loaded
 * config and merges its feed placements into the previous per-path feed config. An error falls
 * back to ConfigState.defaultCarousel. Both record the action time as startTime, and other actions
 * return the state unchanged.
 */
package app.reducer

import app.state2.ConfigState
import app.state2.FeedConfigState
import app.state2.FeedPath
import app.state3.ConfigResult
import app.util.copyMap
import redux.Action

object ConfigReducer : (ConfigState, Action) -> ConfigState {
    override fun invoke(old: ConfigState, action: Action) = when (action) {
        is ConfigResult.ConfigSuccess -> {
            val config = action.config

            // Only the Home and HashTag entries are replaced, and only when feedPlacements is
            // present; other paths, and all paths when it is null, keep their previous values.
            val nativeAdConfig =
                old.feedConfig.copyMap().also { feedConfig ->
                    config.feedPlacements?.let { newFeedConfig ->
                        feedConfig[FeedPath.Home] = FeedConfigState(
                            placementId = newFeedConfig.home.placementId,
                            frequency = newFeedConfig.home.frequency
                        )
                        feedConfig[FeedPath.HashTag] = FeedConfigState(
                            placementId = newFeedConfig.hashTag.placementId,
                            frequency = newFeedConfig.hashTag.frequency
                        )
                    }
                }

            // Fields not listed here take ConfigState's defaults rather than their old values.
            ConfigState(
                interstitialPlacementId = config.interstitialPlacementId,
                feedPlacementId = config.feedPlacementId,
                available = config.available,
                geo = config.geo,
                rejamTimeout = config.rejamTimeout,
                startTime = action.time,
                moderationFrequencyCap = config.rejamLimit,
                moderationTimeLimitDays = config.moderationTimeLimitDays,
                feedConfig = nativeAdConfig
            )
        }
        is ConfigResult.ConfigError -> ConfigState.defaultCarousel.copy(startTime = action.time)
        else -> old
    }
}
