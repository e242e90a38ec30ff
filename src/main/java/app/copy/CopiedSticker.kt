/*
 * Holds one sticker's pack, id and image URLs as an Attachment; only previewUrl may be null.
 */
package app.copy

import app.alerts.model.Attachment

data class CopiedSticker(
    override val stickerPackId: String,
    override val stickerPackName: String,
    override val stickerId: String,
    override val previewUrl: String?,
    override val stickerUrl: String
) : Attachment
