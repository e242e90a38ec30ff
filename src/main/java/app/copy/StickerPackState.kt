package app.copy

import app.alerts.model.Event

/**
 * Only purchased takes the new value. The event's metadata is carried over as tags.
 */
fun Event.withAvailability(isAvailable: Boolean) = CopiedStickerPack(
    id = id,
    name = name,
    preview = preview,
    mockPreview = mockPreview,
    description = description,
    tags = metadata,
    stickers = stickers,
    packData = packData,
    unlockedByDefault = unlockedByDefault,
    purchased = isAvailable,
    unlockCount = unlockCount,
    unlockCode = unlockCode
)

/**
 * Only unlockedByDefault is recomputed. For example, followersCount 3 and unlockCount 5 give true.
 */
fun Event.updateAvailability(followersCount: Int) = CopiedStickerPack(
    id = id,
    name = name,
    preview = preview,
    mockPreview = mockPreview,
    description = description,
    tags = metadata,
    stickers = stickers,
    packData = packData,
    unlockedByDefault = followersCount < unlockCount,
    purchased = purchased,
    unlockCount = unlockCount,
    unlockCode = unlockCode
)

/**
 * Replaces only the unlock code; every other field comes from this event.
 */
fun Event.withUnlockCode(unlockCode: String) = CopiedStickerPack(
    id = id,
    name = name,
    preview = preview,
    mockPreview = mockPreview,
    description = description,
    tags = metadata,
    stickers = stickers,
    packData = packData,
    unlockedByDefault = unlockedByDefault,
    purchased = purchased,
    unlockCount = unlockCount,
    unlockCode = unlockCode
)
