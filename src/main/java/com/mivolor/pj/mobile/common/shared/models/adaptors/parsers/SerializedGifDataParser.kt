package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.media.Media as MediaData

// Serialized under the name of the GifDataParser-nested model
@Serializable
@SerialName("com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.GifDataParser.SerializedGifDataParser")
data class SerializedGifDataParser(
    @SerialName("images")
    override val images: SerializedGifImagesParser,
) : MediaData
