package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.media.MediaUrl

// Serialized under the name of the GifUrlParser-nested model
@Serializable
@SerialName("com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.GifUrlParser.SerializedGifUrlParser")
data class SerializedGifUrlParser(
    override val url: String,
) : MediaUrl
