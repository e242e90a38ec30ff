/*
 * Holds one comment as a Post that kotlinx.serialization can encode and decode. Only id and
 * postingUserId are required; the tempBase64ImageData, backgroundColour and font fields always
 * take their null defaults after decoding.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.models

import app.alerts.model.Post
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.StickerPositionParser.SerializedStickerPosition
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.UserParser
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * When a key is absent from the input, decoding uses the declared default, such as 0 for date, an
 * empty string for feedItemId and an empty list for stickerPositions.
 */
@Serializable
data class SerializedComment(
    override val id: String,
    override val date: Long = 0L,
    override val postingUserId: String,
    override val imageSrc: String? = null,
    override val text: String? = null,
    override val sticker: SerializedSticker? = null,
    override val likeCount: Int = 0,
    override val selfLiked: Boolean = false,
    override val postingUser: UserParser.SerializedUser? = null,
    override val feedItemId: String = "",
    override val stickerPositions: List<SerializedStickerPosition> = listOf(),
    // Local-only fields, never written to or read from the serialized form
    @Transient
    override val tempBase64ImageData: String? = null,
    @Transient
    override val backgroundColour: String? = null,
    @Transient
    override val font: String? = null,
    ): Post
{
    // Declared empty so that extension functions can use Companion as their receiver.
    companion object
}
