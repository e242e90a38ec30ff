package com.mivolor.pj.mobile.common.shared.models.adaptors.models

import app.alerts.model.Attachment
import kotlinx.serialization.Serializable

/**
 * A sticker as a comment carries it; only previewUrl may be missing.
 */
@Serializable
data class SerializedSticker(
    override val stickerId: String,
    override val stickerPackId: String,
    override val stickerPackName: String,
    override val previewUrl: String? = null,
    override val stickerUrl: String
) : Attachment
