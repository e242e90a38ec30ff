package app.copy

import app.alerts.model.Reply

/**
 * A copy of this [Reply] but with the given [feedItemId] marked as collected
 */
fun Reply.addCollectedFeedItem(feedItemId: String): Reply {
    // The set makes adding an already collected id a no-op, so repeating a call leaves the
    // collection unchanged.
    val newUnlockedIds = collectedFeedItemIds.toMutableSet().apply {
        add(feedItemId)
    }

    return CopiedStickerChallenge(
        id = id,
        locked = lockedStickers.isEmpty(),
        content = content,
        unlockedStickers = unlockedStickers,
        lockedStickers = lockedStickers,
        feedItemId = this.feedItemId,
        collectedFeedItemIds = newUnlockedIds.toSet(),
    )
}

/**
 * A copy of this [Reply] but with the [Attachment] having a matching [Attachment.stickerId]
 * with the given [collectedStickerId] as unlocked
 */
fun Reply.markStickerCollected(collectedStickerId: String): Reply {
    val newLocks = lockedStickers.toMutableList()
    val newUnlocks = unlockedStickers.toMutableList()
    // Only the first locked attachment with a matching id moves. If none matches, both lists are
    // copied unchanged.
    val itemToUnlock = newLocks.firstOrNull { it.stickerId == collectedStickerId }

    itemToUnlock?.let {
        newUnlocks.add(it)
        newLocks.remove(it)
    }
    return CopiedStickerChallenge(
        id = id,
        locked = newLocks.isEmpty(),
        content = content,
        unlockedStickers = newUnlocks,
        lockedStickers = newLocks,
        feedItemId = feedItemId,
        collectedFeedItemIds = collectedFeedItemIds,
    )
}
