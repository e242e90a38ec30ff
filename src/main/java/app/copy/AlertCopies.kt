/*
 * Builds a new alert-data object from an existing one with a single field swapped: withValue
 * replaces the feed item and withUser replaces the user. Both check the receiver's runtime type
 * and call the matching constructor, passing every other field through from the receiver, so the
 * result keeps its concrete type. A receiver whose type has no branch falls through to
 * DefaultAlertData, and its original fields are lost. Nothing is mutated, so callers must use the
 * returned value.
 */
package app.copy

import app.alerts.model.AlertData
import app.alerts.model.FeedItem
import app.alerts.model.TitledFeedItem
import app.alerts.model.User2
import app.alerts.model.UserItem
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.ChannelMessageAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.DefaultAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.NavigationMessageAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.ShakeAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.UserFollowedYouAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.UserLikedPostAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.UserLikedYourPostCommentAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.UserMadeYouTopFriendAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.UserMentionedYouInCommentAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.UserMentionedYouInPostAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.UserRejammedYourPostAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.UserRepliedToYourPostAlertData

/**
 * Only the subtypes listed below have their feed item replaced; follow, top-friend and
 * channel-message alerts have no branch here and come back as DefaultAlertData. A null value is
 * passed straight into the new object, which clears its feed item.
 */
internal fun TitledFeedItem.withValue(value: FeedItem?): AlertData {
    // Most branches pass arguments by position, so they depend on each constructor's parameter
    // order, and a reorder of same-typed parameters would silently swap fields. ShakeAlertData
    // uses named arguments, so its order does not matter.
    return when (this) {
        is UserLikedPostAlertData -> UserLikedPostAlertData(
            userId,
            user,
            feedItemId,
            value
        )
        is UserRepliedToYourPostAlertData -> UserRepliedToYourPostAlertData(
            userId,
            user,
            feedItemId,
            value,
            commentId,
            text
        )
        is UserLikedYourPostCommentAlertData -> UserLikedYourPostCommentAlertData(
            userId,
            user,
            feedItemId,
            value,
            commentId
        )
        is UserMentionedYouInPostAlertData -> UserMentionedYouInPostAlertData(
            userId,
            user,
            feedItemId,
            value
        )
        is UserMentionedYouInCommentAlertData -> UserMentionedYouInCommentAlertData(
            userId,
            user,
            feedItemId,
            value,
            commentId
        )
        is UserRejammedYourPostAlertData -> UserRejammedYourPostAlertData(
            userId,
            user,
            feedItemId,
            value
        )
        is ShakeAlertData -> ShakeAlertData(
            shakeCount = shakeCount,
            shakeLevel = shakeLevel,
            userId = userId,
            user = user,
            feedItemId = feedItemId,
            feedItem = value
        )
        is NavigationMessageAlertData -> NavigationMessageAlertData(
            userId,
            user,
            feedItemId,
            value,
            text,
            title,
            url
        )
        else -> DefaultAlertData
    }
}

/**
 * Covers more subtypes than withValue, including follow, top-friend and channel-message alerts,
 * which carry a user but no feed item. In every positional branch the user is the second argument,
 * and passing null clears it.
 */
internal fun UserItem.withUser(value: User2?): AlertData {
    // Example: a UserFollowedYouAlertData with userId u becomes UserFollowedYouAlertData(u,
    // value), while a receiver of any unlisted type yields DefaultAlertData whatever value is.
    return when (this) {
        is UserLikedPostAlertData -> UserLikedPostAlertData(
            userId,
            value,
            feedItemId,
            feedItem
        )
        is UserRepliedToYourPostAlertData -> UserRepliedToYourPostAlertData(
            userId,
            value,
            feedItemId,
            feedItem,
            commentId,
            text
        )
        is UserLikedYourPostCommentAlertData -> UserLikedYourPostCommentAlertData(
            userId,
            value,
            feedItemId,
            feedItem,
            commentId
        )
        is UserFollowedYouAlertData -> UserFollowedYouAlertData(
            userId,
            value
        )
        is UserMentionedYouInPostAlertData -> UserMentionedYouInPostAlertData(
            userId,
            value,
            feedItemId,
            feedItem
        )
        is UserMentionedYouInCommentAlertData -> UserMentionedYouInCommentAlertData(
            userId,
            value,
            feedItemId,
            feedItem,
            commentId
        )
        is UserRejammedYourPostAlertData -> UserRejammedYourPostAlertData(
            userId,
            value,
            feedItemId,
            feedItem
        )
        is UserMadeYouTopFriendAlertData -> UserMadeYouTopFriendAlertData(
            userId,
            value
        )
        is ShakeAlertData -> ShakeAlertData(
            shakeCount = shakeCount,
            shakeLevel = shakeLevel,
            userId = userId,
            user = value,
            feedItemId = feedItemId,
            feedItem = feedItem
        )
        is ChannelMessageAlertData -> ChannelMessageAlertData(
            userId,
            value,
            text,
            modalTitle,
            modalBody,
            buttonText,
            interrupting,
            handler,
            handlerData
        )
        is NavigationMessageAlertData -> NavigationMessageAlertData(
            userId,
            value,
            feedItemId,
            feedItem,
            text,
            title,
            url
        )
        else -> DefaultAlertData
    }
}
