/*
 * Describes a sticker placement that kotlinx.serialization can encode: two corner points, a
 * rotation, a stacking order and five optional source fields, exposed as StickerPosition.
 * Equality, hashing and text output are hand-written over every property, so two instances with
 * equal values compare equal and hash alike.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import kotlinx.serialization.Serializable
import app.alerts.model.Media as StickerPosition

/**
 * The outer class has no members of its own and only scopes the nested serializable type.
 */
class StickerPositionParser {

    /**
     * Each of the five nullable fields defaults to null, so decoding accepts input that omits
     * them.
     */
    @Serializable
    class SerializedStickerPosition(
        override val topLeft: StickerPointParser.SerializedStickerPoint,
        override val bottomRight: StickerPointParser.SerializedStickerPoint,
        override val rotationDegrees: Float,
        override val zOrder: Int,
        override val stickerPackId: String? = null,
        override val stickerPackName: String? = null,
        override val stickerId: String? = null,
        override val giphyId: String? = null,
        override val stickerUrl: String? = null,
    ) : StickerPosition {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SerializedStickerPosition) return false

            if (topLeft != other.topLeft) return false
            if (bottomRight != other.bottomRight) return false
            // Float compareTo is used instead of == so that two NaN rotations count as equal and
            // 0.0f differs from -0.0f, which matches Float.hashCode in hashCode below.
            if (rotationDegrees.compareTo(other.rotationDegrees) != 0) return false
            if (zOrder != other.zOrder) return false
            if (stickerPackId != other.stickerPackId) return false
            if (stickerPackName != other.stickerPackName) return false
            if (stickerId != other.stickerId) return false
            if (giphyId != other.giphyId) return false
            if (stickerUrl != other.stickerUrl) return false

            return true
        }

        override fun hashCode(): Int {
            var result = topLeft.hashCode()
            result = 31 * result + bottomRight.hashCode()
            result = 31 * result + rotationDegrees.hashCode()
            result = 31 * result + zOrder
            // A null field adds 0 before the next multiply by 31, so the nullable fields never
            // throw here.
            result = 31 * result + (stickerPackId?.hashCode() ?: 0)
            result = 31 * result + (stickerPackName?.hashCode() ?: 0)
            result = 31 * result + (stickerId?.hashCode() ?: 0)
            result = 31 * result + (giphyId?.hashCode() ?: 0)
            result = 31 * result + (stickerUrl?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SerializedStickerPosition(topLeft=$topLeft, bottomRight=$bottomRight, " +
                "rotationDegrees=$rotationDegrees, zOrder=$zOrder, stickerPackId=$stickerPackId, " +
                "stickerPackName=$stickerPackName, stickerId=$stickerId, giphyId=$giphyId, " +
                "stickerUrl=$stickerUrl)"
        }
    }
}
