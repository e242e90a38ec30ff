/*
 * Implements Event as a plain data holder whose every property is fixed when the object is built.
 */
package app.copy

import app.alerts.model.Event
import app.alerts.model.EventMetadata

/**
 * Equality, hashCode and copy come from the data class and use all twelve constructor values; the
 * company name, both dates and the unlock code may be null.
 */
data class CopiedStickerPack(
    override val id: String,
    override val name: String,
    override val previewUrl: String,
    override val bannerUrl: String,
    override val companyName: String?,
    override val metadata: EventMetadata,
    override val startDate: Long?,
    override val endDate: Long?,
    override val locked: Boolean,
    override val isAvailable: Boolean,
    override val followersRequired: Int,
    override val unlockCode: String?
): Event
