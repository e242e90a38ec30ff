/*
 * Adapts a feed challenge state into display values for the daily challenge card, exposing its
 * item as a media source and comparing instances by the wrapped state.
 */
package app.viewstate

import app.common.RewardIds
import app.feed.model.ItemMediaSource
import app.state2.FeedChallengeState

class DailyChallengeViewState(private val state: FeedChallengeState) : ItemMediaSource {

    override val item = state.item
    /**
     * Falls back to an empty string when there is no item, so the card never receives null text.
     */
    val text: String = item?.text ?: ""
    /**
     * True exactly when state.isLoading is; the item is not consulted.
     */
    val hasPrize: Boolean = state.isLoading
    val color = RewardIds.CHALLENGE_COLOR

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DailyChallengeViewState) return false
        if (state != other.state) return false
        return true
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun toString(): String {
        return "DailyChallengeViewState(state=$state)"
    }
}
