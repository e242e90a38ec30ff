package app.copy

import app.alerts.model.Reply

/**
 * A copy of this [Reply] but with the given [feedItemId] marked as collected
 */
fun Reply.addCollectedFeedItem(feedItemId: String): Reply {
    // The set makes adding an already collected id a no-op, so repeating a call leaves the
    // collection unchanged.
    val newUnlockedIds = feedItemIds.toMutableSet().apply {
        add(feedItemId)
    }

    return CopiedStickerChallenge(
        id = id,
        completed = stickersToBeCollected.isEmpty(),
        content = content,
        collectedStickers = collectedStickers,
        stickersToBeCollected = stickersToBeCollected,
        userId = userId,
        feedItemIds = newUnlockedIds.toSet(),
    )
}

/**
 * A copy of this [Reply] but with the [Attachment] having a matching [Attachment.stickerId]
 * with the given [collectedStickerId] as unlocked
 */
fun Reply.markStickerCollected(collectedStickerId: String): Reply {
    val newLocks = stickersToBeCollected.toMutableList()
    val newUnlocks = collectedStickers.toMutableList()
    // Only the first locked attachment with a matching id moves. If none matches, both lists are
    // copied unchanged.
    val itemToUnlock = newLocks.firstOrNull { it.stickerId == collectedStickerId }

    itemToUnlock?.let {
        newUnlocks.add(it)
        newLocks.remove(it)
    }
    return CopiedStickerChallenge(
        id = id,
        completed = newLocks.isEmpty(),
        content = content,
        collectedStickers = newUnlocks,
        stickersToBeCollected = newLocks,
        userId = userId,
        feedItemIds = feedItemIds,
    )
}
