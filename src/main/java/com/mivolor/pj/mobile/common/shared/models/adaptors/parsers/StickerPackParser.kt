package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.alerts.model.Event
import app.json2.JsonModelParser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parser and model of a sticker pack as a level lists it: the pack's details without its stickers
 * (see StickerPackDetailsParser for the full pack). The JSON key "locked" fills isLocked.
 */
class StickerPackParser : JsonModelParser<StickerPackParser.SerializableStickerPack>(SerializableStickerPack.serializer()) {

  @Serializable
  data class SerializableStickerPack(
    override val id: String,
    override val name: String,
    override val previewUrl: String,
    override val bannerUrl: String,
    override val companyName: String? = null,
    override val metadata: StickerPackMetadataParser.SerializableStickerPackMetadata,
    override val startDate: Long? = null,
    override val endDate: Long? = null,
    @SerialName("locked")
    val isLocked: Boolean = false,
    override val followersRequired: Int = 0,
    override val unlockCode: String? = null,
  ) : Event {
    override val locked: Boolean get() = isLocked
    override val isAvailable: Boolean get() = !isLocked
  }
}
