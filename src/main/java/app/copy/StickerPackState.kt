/*
 * Builds CopiedStickerPack copies of an Event, each taking every field from the receiver except
 * the one it replaces: availability, the locked state computed from a follower count, or the
 * unlock code. The receiver is never modified. In updateAvailability, locked is true only when
 * followersCount is strictly below followersRequired, so 5 of 5 gives false.
 */
package app.copy

import app.alerts.model.Event

/**
 * Only isAvailable takes the new value.
 */
fun Event.withAvailability(isAvailable: Boolean) = CopiedStickerPack(
    id = id,
    name = name,
    previewUrl = previewUrl,
    bannerUrl = bannerUrl,
    companyName = companyName,
    metadata = metadata,
    startDate = startDate,
    endDate = endDate,
    locked = locked,
    isAvailable = isAvailable,
    followersRequired = followersRequired,
    unlockCode = unlockCode
)

/**
 * Only locked is recomputed. For example, followersCount 3 and followersRequired 5 give true.
 */
fun Event.updateAvailability(followersCount: Int) = CopiedStickerPack(
    id = id,
    name = name,
    previewUrl = previewUrl,
    bannerUrl = bannerUrl,
    companyName = companyName,
    metadata = metadata,
    startDate = startDate,
    endDate = endDate,
    locked = followersCount < followersRequired,
    isAvailable = isAvailable,
    followersRequired = followersRequired,
    unlockCode = unlockCode
)

/**
 * A null unlockCode is stored as is, and locked keeps the receiver's value, so setting a code does
 * not unlock the pack here.
 */
fun Event.withUnlockCode(unlockCode: String?) = CopiedStickerPack(
    id = id,
    name = name,
    previewUrl = previewUrl,
    bannerUrl = bannerUrl,
    companyName = companyName,
    metadata = metadata,
    startDate = startDate,
    endDate = endDate,
    locked = locked,
    isAvailable = isAvailable,
    followersRequired = followersRequired,
    unlockCode = unlockCode
)
