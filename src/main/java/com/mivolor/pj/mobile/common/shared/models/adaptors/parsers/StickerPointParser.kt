package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.alerts.model.Size
import kotlinx.serialization.Serializable

class StickerPointParser {

    /**
     * One corner of a placed sticker, as fractions of the picture; both keys are required.
     */
    @Serializable
    data class SerializedStickerPoint(
        override val x: Float,
        override val y: Float
    ) : Size
}
