/*
 * Defines the redux actions dispatched for feed items. Most actions are user interactions that
 * carry the item itself. Visibility events are grouped under ViewEvent, and pre-roll outcomes
 * under PreRoll. Because the hierarchy is sealed, a reducer's when over FeedEvent can be
 * exhaustive and can match a whole nested group by its parent type.
 */
package app.state3

import app.alerts.model.FeedItemBase
import app.alerts.model.GroupArea
import redux.Action

sealed class FeedEvent : Action {
    data class Clicked(val feedAd: FeedItemBase) : FeedEvent()
    data class CommentClicked(val feedAd: FeedItemBase) : FeedEvent()
    data class AvatarClicked(val feedAd: FeedItemBase) : FeedEvent()
    data class CallToActionClicked(val feedAd: FeedItemBase) : FeedEvent()
    /**
     * value carries the Boolean being set, so one action type covers both setting and clearing it.
     */
    data class UserFollowed(val feedAd: FeedItemBase, val value: Boolean) : FeedEvent()
    data class Liked(val feedAd: FeedItemBase, val value: Boolean) : FeedEvent()
    data class ReplyLiked(val feedAd: FeedItemBase, val value: Boolean) : FeedEvent()

    sealed class ViewEvent : FeedEvent() {
        /**
         * Only Impression also carries the GroupArea where the item appeared.
         */
        data class Impression(val feedAd: FeedItemBase, val area: GroupArea) : ViewEvent()
        data class Shown(val feedAd: FeedItemBase) : ViewEvent()
        data class Viewable(val feedAd: FeedItemBase) : ViewEvent()
        data class HalfViewable(val feedAd: FeedItemBase) : ViewEvent()
    }

    sealed class PreRoll : FeedEvent() {
        data class PreRollSuccess(val userId: String, val placementId: Int) : PreRoll()
        /**
         * The failure is kept as the Throwable itself, not reduced to a message.
         */
        data class PreRollError(val error: Throwable): PreRoll()
    }
}
