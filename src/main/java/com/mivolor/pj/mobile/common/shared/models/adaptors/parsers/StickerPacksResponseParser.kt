package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.alerts.model.EventList
import app.json2.JsonModelParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.StickerPackParser.SerializableStickerPack
import kotlinx.serialization.Serializable

/**
 * Parses the answer of GET /stickerPacks: the list's name and its packs, each read as
 * StickerPackParser reads one pack.
 */
class StickerPacksResponseParser :
    JsonModelParser<StickerPacksResponseParser.SerializedStickerPacks>(SerializedStickerPacks.serializer()) {

    @Serializable
    data class SerializedStickerPacks(
        override val name: String = "",
        override val stickers: List<SerializableStickerPack>,
    ) : EventList
}
