/*
 * Copies a Post into a new CopiedComment with one thing changed: the text, the posting user's
 * active flag, the like state, the style, or the posting user itself. Each function rebuilds the
 * comment from all fourteen receiver fields in the same positional order, so adding a field to
 * CopiedComment means updating every call here.
 */
package app.copy

import app.alerts.model.Post
import app.alerts.model.User2

internal fun Post.withText(newText: String?): CopiedComment {
    return CopiedComment(
        id,
        postingUserId,
        feedItemId,
        date,
        imageSrc,
        newText,
        sticker,
        likeCount,
        selfLiked,
        postingUser,
        tempBase64ImageData,
        stickerPositions,
        backgroundColour,
        font
    )
}

/**
 * The posting user is marked active only when their id equals loggedUserId, and a null postingUser
 * stays null.
 */
internal fun Post.withViewerState(loggedUserId: String): Post {
    val isActiveUser = postingUserId == loggedUserId
    return CopiedComment(
        id,
        postingUserId,
        feedItemId,
        date,
        imageSrc,
        text,
        sticker,
        likeCount,
        selfLiked,
        postingUser?.withActive(isActiveUser),
        tempBase64ImageData,
        stickerPositions,
        backgroundColour,
        font
    )
}

// Adjusts the like count by one, never going below zero.
internal fun Post.withLiked(value: Boolean): Post {
    val delta = if (value) 1 else -1
    // Example: likeCount 0 with value false gives 0 + -1 = -1, which is clamped to 0, while
    // likeCount 3 with value true gives 4; selfLiked takes value directly.
    val newLikeCount = if (likeCount + delta < 0) {
        0
    } else {
        likeCount + delta
    }
    return CopiedComment(
        id,
        postingUserId,
        feedItemId,
        date,
        imageSrc,
        text,
        sticker,
        newLikeCount,
        value,
        postingUser,
        tempBase64ImageData,
        stickerPositions,
        backgroundColour,
        font
    )
}

/**
 * Null arguments clear the background colour or font rather than keeping the old ones.
 */
internal fun Post.withStyle(newBackgroundColour: String?, newFont: String?): CopiedComment {
    return CopiedComment(
        id,
        postingUserId,
        feedItemId,
        date,
        imageSrc,
        text,
        sticker,
        likeCount,
        selfLiked,
        postingUser,
        tempBase64ImageData,
        stickerPositions,
        newBackgroundColour,
        newFont
    )
}

/**
 * Unlike withViewerState, this replaces the whole posting user, and postingUserId is left as it
 * was.
 */
internal fun Post.withCommentUser(user: User2?): Post {
    return CopiedComment(
        id,
        postingUserId,
        feedItemId,
        date,
        imageSrc,
        text,
        sticker,
        likeCount,
        selfLiked,
        user,
        tempBase64ImageData,
        stickerPositions,
        backgroundColour,
        font
    )
}
