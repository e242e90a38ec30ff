/*
 * Snapshots a sticker challenge as a Reply, keeping collected and still-needed stickers as lists
 * and its feed item ids as a set.
 */
package app.copy

import app.alerts.model.Attachment
import app.alerts.model.Reply

data class CopiedStickerChallenge(
    override val id: String,
    override val completed: Boolean,
    override val content: String?,
    override val collectedStickers: List<Attachment>,
    override val stickersToBeCollected: List<Attachment>,
    override val userId: String,
    override val feedItemIds: Set<String>
) : Reply
