/*
 * Describes an image entry exposed through the Feed interface, decoded by JsonModelParser with the
 * nested class's generated serializer.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedAvatarSticker
import app.json2.JsonModelParser
import kotlinx.serialization.Serializable
import app.alerts.model.Feed

class ImageParser : JsonModelParser<ImageParser.SerializedImage>(SerializedImage.serializer()) {
    /**
     * Every field has a default, so an empty JSON object decodes to no photo, no sticker and no
     * image source.
     */
    @Serializable
    data class SerializedImage(
        override val containsPhoto: Boolean = false,
        override val sticker: SerializedAvatarSticker? = null,
        override val imageSrc: String? = null
    ) : Feed
}
