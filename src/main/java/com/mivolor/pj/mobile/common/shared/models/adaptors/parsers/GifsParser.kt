/*
 * Decodes GIF media JSON through JsonModelParser with the nested model's generated serializer.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.json2.JsonModelParser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.media.MediaSource

class GifsParser : JsonModelParser<GifsParser.SerializedGifsParser>(SerializedGifsParser.serializer()) {

    /**
     * The JSON key "data" fills media, which is decoded as SerializedGifDataParser.
     */
    @Serializable
    data class SerializedGifsParser(
        @SerialName("data")
        override val media: SerializedGifDataParser,
    ) : MediaSource
}
