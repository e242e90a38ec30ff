/*
 * Challenge actions are split into a sticker-collected action and a nested sealed
 * ChallengeResultEvent holding start and success variants. All are data classes, so equality and
 * hashing cover every constructor property, while toString is overridden to drop the Event suffix.
 */
package app.state3

import app.alerts.model.Reply
import redux.Action

sealed class ChallengeEvent : Action {
    /**
     * Only stickerId and challengeId are readable outside; stickerPackId may be null, and the
     * private values still count in equality and toString.
     */
    data class StickerCollectedEvent(val stickerId: String, private val stickerPackId: String?, val challengeId: String, private val feedItemId: String, private val videoTimestampInSeconds: Int) : ChallengeEvent() {
        override fun toString(): String =
            "StickerCollected(stickerId=$stickerId, stickerPackId=$stickerPackId, challengeId=$challengeId, feedItemId=$feedItemId, videoTimestampInSeconds=$videoTimestampInSeconds)"
    }
    sealed class ChallengeResultEvent : ChallengeEvent() {
        data class SuccessEvent(val challengeId: String) : ChallengeEvent.ChallengeResultEvent() {
            override fun toString(): String = "Success(challengeId=$challengeId)"
        }
        data class StartEvent(val challengeId: String, val feedItemId: String, val challenge: Reply) : ChallengeEvent.ChallengeResultEvent() {
            override fun toString(): String = "Start(challengeId=$challengeId, feedItemId=$feedItemId, challenge=$challenge)"
        }
    }
}
