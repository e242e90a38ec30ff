package app.copy

import app.alerts.model.Attachment

/**
 * Creates a [CopiedSticker] from the given [packId] and [packName] with this attachment's
 * sticker id and urls
 */
fun Attachment.toStickerPack(packId: String, packName: String) = CopiedSticker(
    stickerPackId = packId,
    stickerPackName = packName,
    stickerId = stickerId,
    previewUrl = previewUrl,
    stickerUrl = stickerUrl,
)
