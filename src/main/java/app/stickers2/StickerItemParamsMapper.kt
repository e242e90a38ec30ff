/*
 * Flattens a sticker attachment into a map of four entries: stickerId, stickerPackId,
 * stickerPackName and stickerUrl.
 */
package app.stickers2

import app.alerts.model.Attachment
import app.json2.MapConverter

class StickerItemParamsMapper: MapConverter<Attachment> {
    override fun toMap(model: Attachment): Map<String, Any> = mapOf(
        "stickerId" to model.stickerId,
        "stickerPackId" to model.stickerPackId,
        "stickerPackName" to model.stickerPackName,
        "stickerUrl" to model.stickerUrl
    )
}
