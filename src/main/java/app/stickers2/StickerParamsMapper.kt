/*
 * Maps a Link to the same four sticker keys, putting empty strings where pack id, pack name or url
 * are null.
 */
package app.stickers2

import app.alerts.model.Link
import app.json2.MapConverter

class StickerParamsMapper : MapConverter<Link> {
    override fun toMap(model: Link): Map<String, Any> = mapOf(
        "stickerId" to model.id,
        "stickerPackId" to (model.packId ?: ""),
        "stickerPackName" to (model.packName ?: ""),
        "stickerUrl" to (model.url ?: "")
    )
}
