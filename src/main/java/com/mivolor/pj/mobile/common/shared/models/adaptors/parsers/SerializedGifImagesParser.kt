package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.media.MediaVariants

// Serialized under the name of the GifImagesParser-nested model
@Serializable
@SerialName("com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.GifImagesParser.SerializedGifImagesParser")
data class SerializedGifImagesParser(
    override val original: SerializedGifUrlParser,
    @SerialName("downsized") override val thumbnail: SerializedGifUrlParser,
) : MediaVariants
