/*
 * Models the user actions and visibility events that can happen on an ad feed item, one subclass
 * of the sealed AdInteraction for each, every one carrying the item as ad and a fixed type string
 * beginning with "custom.". As data classes, two events are equal when they are the same subclass
 * with an equal ad. The type property sits outside the constructor, so it plays no part in equals,
 * hashCode or copy.
 */
package app.events

import app.alerts.model.FeedItemBase

/**
 * Sealed, so a when over its subclasses can be exhaustive without an else branch.
 */
sealed class AdInteraction : AdEvent {

    data class CallToActionClicked(override val ad: FeedItemBase) : AdInteraction() {
        override val type: String = "custom.PopJamActionButton"
    }

    /**
     * Follow, like and reply-like each come as a pair of on and off subclasses with distinct type
     * strings.
     */
    data class Followed(override val ad: FeedItemBase) : AdInteraction() {
        override val type: String = "custom.PopJamFollow"
    }

    data class UnFollowed(override val ad: FeedItemBase) : AdInteraction() {
        override val type: String = "custom.PopJamUnfollow"
    }

    data class CanvasClicked(override val ad: FeedItemBase) : AdInteraction() {
        override val type: String = "custom.PopJamCanvas"
    }

    data class Liked(override val ad: FeedItemBase) : AdInteraction() {
        override val type: String = "custom.PopJamHeart"
    }

    data class UnLiked(override val ad: FeedItemBase) : AdInteraction() {
        override val type: String = "custom.PopJamUnheart"
    }

    data class CommentClicked(override val ad: FeedItemBase) : AdInteraction() {
        override val type: String = "custom.PopJamComments"
    }

    data class AvatarClicked(override val ad: FeedItemBase) : AdInteraction() {
        override val type: String = "custom.PopJamAvatar"
    }

    data class ReplyLiked(override val ad: FeedItemBase) : AdInteraction() {
        override val type: String = "custom.PopJamHeartedReply"
    }

    data class ReplyUnLiked(override val ad: FeedItemBase) : AdInteraction() {
        override val type: String = "custom.PopJamUnheartedReply"
    }

    data class Impression(override val ad: FeedItemBase) : AdInteraction() {
        override val type: String = "custom.PopJamAdViewImpression"
    }

    data class Shown(override val ad: FeedItemBase) : AdInteraction() {
        override val type: String = "custom.PopJamAdView"
    }

    data class Viewable(override val ad: FeedItemBase) : AdInteraction() {
        override val type: String = "custom.PopJamAdViewViewability"
    }

    data class HalfViewable(override val ad: FeedItemBase) : AdInteraction() {
        override val type: String = "custom.PopJamAdViewViewabilityFiftyPercent"
    }
}
