/*
 * Copies a Poll into a new CopiedJamEvent with one field changed, passing the other twenty fields
 * through by position, so the argument order must match the constructor.
 */
package app.copy

import app.alerts.model.FeedItem
import app.alerts.model.Poll
import app.alerts.model.User2

/**
 * Replaces the nested feed item, and feedItemId is not updated to match it.
 */
internal fun Poll.withSecondaryValue(value: FeedItem?): Poll {
    return CopiedJamEvent(
        id,
        feedItemId,
        value,
        userId,
        user,
        isRegistered,
        title,
        gameType,
        gameName,
        eventTimestamp,
        endTimestamp,
        communityId,
        community,
        description,
        instructions,
        descriptionLinks,
        instructionsLinks,
        isLive,
        isStreaming,
        streamUrl,
        watchOnly
    )
}

/**
 * The flag fills the isRegistered slot, and null is passed through as it is.
 */
internal fun Poll.withFlag(value: Boolean?): Poll {
    return CopiedJamEvent(
        id,
        feedItemId,
        feedItem,
        userId,
        user,
        value,
        title,
        gameType,
        gameName,
        eventTimestamp,
        endTimestamp,
        communityId,
        community,
        description,
        instructions,
        descriptionLinks,
        instructionsLinks,
        isLive,
        isStreaming,
        streamUrl,
        watchOnly
    )
}

/**
 * Sets the user on the event and also on its nested feed item through that item's withUser, so
 * both carry the same user; with no feed item the slot stays null. userId is not changed.
 */
internal fun Poll.withPostUser(value: User2): Poll {
    return CopiedJamEvent(
        id,
        feedItemId,
        feedItem?.withUser(value),
        userId,
        value,
        isRegistered,
        title,
        gameType,
        gameName,
        eventTimestamp,
        endTimestamp,
        communityId,
        community,
        description,
        instructions,
        descriptionLinks,
        instructionsLinks,
        isLive,
        isStreaming,
        streamUrl,
        watchOnly
    )
}
