package app.copy

import app.alerts.model.Attachment

/**
 * Creates a [CopiedSticker] from the given [packId] and [packName] with this attachment's
 * [Attachment.stickerId] as [CopiedSticker.preview]
 */
fun Attachment.toStickerPack(packId: String, packName: String) = CopiedSticker(
    id = packId,
    name = packName,
    preview = stickerId,
    mockPreview = mockPreview,
    description = description,
)
