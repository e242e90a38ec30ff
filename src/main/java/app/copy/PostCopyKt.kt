/*
 * Builds modified copies of a FeedItem. Each function passes every receiver property positionally
 * to the CopiedFeedItem constructor and swaps in only the changed values. Because the arguments
 * are positional, the constructor's parameter order must match the order written here in every
 * function, and a field added to FeedItem has to be added to all eight calls. The like and vote
 * helpers also adjust their counters and flags, and the like helper repeats itself on a nested
 * rejam.
 */
package app.copy

import app.alerts.model.FeedItem
import app.alerts.model.FeedItemBase
import app.alerts.model.User2

/**
 * The feedAd parameter shadows the receiver property, so the passed value, including null,
 * replaces the item's ad.
 */
fun FeedItem.withFeedAd(feedAd: FeedItemBase?): FeedItem =
    CopiedFeedItem(
        id,
        date,
        postingUserId,
        postingUser,
        text,
        rejam,
        rejamId,
        eventId,
        communityId,
        imageSrc,
        sticker,
        stickerPositions,
        containsPhoto,
        richContent,
        richContentId,
        videoSrc,
        thumbnailSrc,
        likeCount,
        staffLikeCount,
        selfLiked,
        commentCount,
        rejamCount,
        selfRejammed,
        viewCount,
        videoDuration,
        frontEndId,
        subItems,
        feedAd,
        voteCount,
        selfVoted,
        feedItemOrderType,
        backgroundColour,
        font
    )

/**
 * The parameter shadows the property here too, so the given count is stored as is, with no
 * clamping or delta.
 */
fun FeedItem.withCommentCount(commentCount: Int): FeedItem =
    CopiedFeedItem(
        id,
        date,
        postingUserId,
        postingUser,
        text,
        rejam,
        rejamId,
        eventId,
        communityId,
        imageSrc,
        sticker,
        stickerPositions,
        containsPhoto,
        richContent,
        richContentId,
        videoSrc,
        thumbnailSrc,
        likeCount,
        staffLikeCount,
        selfLiked,
        commentCount,
        rejamCount,
        selfRejammed,
        viewCount,
        videoDuration,
        frontEndId,
        subItems,
        feedAd,
        voteCount,
        selfVoted,
        feedItemOrderType,
        backgroundColour,
        font
    )

/**
 * Both parameters shadow the receiver's colours, and null clears them. Unlike its siblings, this
 * returns the concrete CopiedFeedItem type.
 */
fun FeedItem.withColours(backgroundColour: String?, font: String?): CopiedFeedItem =
    CopiedFeedItem(
        id,
        date,
        postingUserId,
        postingUser,
        text,
        rejam,
        rejamId,
        eventId,
        communityId,
        imageSrc,
        sticker,
        stickerPositions,
        containsPhoto,
        richContent,
        richContentId,
        videoSrc,
        thumbnailSrc,
        likeCount,
        staffLikeCount,
        selfLiked,
        commentCount,
        rejamCount,
        selfRejammed,
        viewCount,
        videoDuration,
        frontEndId,
        subItems,
        feedAd,
        voteCount,
        selfVoted,
        feedItemOrderType,
        backgroundColour,
        font
    )

/**
 * Applies one like or unlike: the count moves by one and cannot go below zero, and selfLiked
 * becomes the given value.
 */
fun FeedItem.withLikeDelta(value: Boolean): FeedItem {
    val delta = if (value) 1 else -1
    val newCount = likeCount + delta
    // The local likeCount shadows the property, so the clamped value is the one passed below; for
    // example, likeCount 0 with value false gives newCount -1, which is stored as 0.
    val likeCount = if (newCount < 0) 0 else newCount
    // A nested rejam gets the same toggle recursively, so its own count and flag change too; with
    // no rejam it stays null.
    val newRejam = rejam?.withLikeDelta(value)
    return CopiedFeedItem(
        id,
        date,
        postingUserId,
        postingUser,
        text,
        newRejam,
        rejamId,
        eventId,
        communityId,
        imageSrc,
        sticker,
        stickerPositions,
        containsPhoto,
        richContent,
        richContentId,
        videoSrc,
        thumbnailSrc,
        likeCount,
        staffLikeCount,
        value,
        commentCount,
        rejamCount,
        selfRejammed,
        viewCount,
        videoDuration,
        frontEndId,
        subItems,
        feedAd,
        voteCount,
        selfVoted,
        feedItemOrderType,
        backgroundColour,
        font
    )
}

/**
 * Replaces only the embedded rejam; rejamId is copied from the receiver unchanged.
 */
fun FeedItem.withRejam(rejam: FeedItem?): FeedItem =
    CopiedFeedItem(
        id,
        date,
        postingUserId,
        postingUser,
        text,
        rejam,
        rejamId,
        eventId,
        communityId,
        imageSrc,
        sticker,
        stickerPositions,
        containsPhoto,
        richContent,
        richContentId,
        videoSrc,
        thumbnailSrc,
        likeCount,
        staffLikeCount,
        selfLiked,
        commentCount,
        rejamCount,
        selfRejammed,
        viewCount,
        videoDuration,
        frontEndId,
        subItems,
        feedAd,
        voteCount,
        selfVoted,
        feedItemOrderType,
        backgroundColour,
        font
    )

/**
 * Sets both the flag and the count exactly as given, without deriving one from the other.
 */
fun FeedItem.withRejamState(selfRejammed: Boolean, rejamCount: Int): FeedItem =
    CopiedFeedItem(
        id,
        date,
        postingUserId,
        postingUser,
        text,
        rejam,
        rejamId,
        eventId,
        communityId,
        imageSrc,
        sticker,
        stickerPositions,
        containsPhoto,
        richContent,
        richContentId,
        videoSrc,
        thumbnailSrc,
        likeCount,
        staffLikeCount,
        selfLiked,
        commentCount,
        rejamCount,
        selfRejammed,
        viewCount,
        videoDuration,
        frontEndId,
        subItems,
        feedAd,
        voteCount,
        selfVoted,
        feedItemOrderType,
        backgroundColour,
        font
    )

/**
 * Swaps the postingUser object, while postingUserId keeps the receiver's value.
 */
fun FeedItem.withUser(user: User2?): FeedItem=
    CopiedFeedItem(
        id,
        date,
        postingUserId,
        user,
        text,
        rejam,
        rejamId,
        eventId,
        communityId,
        imageSrc,
        sticker,
        stickerPositions,
        containsPhoto,
        richContent,
        richContentId,
        videoSrc,
        thumbnailSrc,
        likeCount,
        staffLikeCount,
        selfLiked,
        commentCount,
        rejamCount,
        selfRejammed,
        viewCount,
        videoDuration,
        frontEndId,
        subItems,
        feedAd,
        voteCount,
        selfVoted,
        feedItemOrderType,
        backgroundColour,
        font
    )

/**
 * Follows the same rule as withLikeDelta, applied to voteCount and selfVoted, but leaves the rejam
 * untouched; for example, voteCount 3 with value true gives 4.
 */
fun FeedItem.withScore(value: Boolean): FeedItem {
    val delta = if (value) 1 else -1
    val newCount = voteCount + delta
    val voteCount = if (newCount < 0) 0 else newCount
    return CopiedFeedItem(
        id,
        date,
        postingUserId,
        postingUser,
        text,
        rejam,
        rejamId,
        eventId,
        communityId,
        imageSrc,
        sticker,
        stickerPositions,
        containsPhoto,
        richContent,
        richContentId,
        videoSrc,
        thumbnailSrc,
        likeCount,
        staffLikeCount,
        selfLiked,
        commentCount,
        rejamCount,
        selfRejammed,
        viewCount,
        videoDuration,
        frontEndId,
        subItems,
        feedAd,
        voteCount,
        value,
        feedItemOrderType,
        backgroundColour,
        font
    )
}
