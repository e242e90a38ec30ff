package com.mivolor.pj.mobile.common.shared.models.adaptors.models

import app.alerts.model.Link
import kotlinx.serialization.Serializable

/**
 * An avatar sticker; packName comes before packId in the constructor. Only id is required.
 */
@Serializable
data class SerializedAvatarSticker(
    override val id: String,
    override val packName: String? = null,
    override val packId: String? = null,
    override val url: String? = null
) : Link
