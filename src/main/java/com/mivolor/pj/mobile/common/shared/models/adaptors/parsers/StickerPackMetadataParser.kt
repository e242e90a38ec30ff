/*
 * Holds the display metadata of a sticker pack, decoded through kotlinx.serialization. The detail
 * model in StickerPackDetailsParser embeds it as its metadata field, so equality of the metadata
 * feeds into equality of the pack. The outer class declares nothing of its own and only encloses
 * the model.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.alerts.model.EventMetadata
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class StickerPackMetadataParser {

  /**
   * Only "animated" must appear in the JSON. The colours default to null and "sponsored" defaults
   * to false.
   */
  @Serializable
  class SerializableStickerPackMetadata(
    @SerialName("animated")
    override val isAnimated: Boolean,
    override val titleColour: Int? = null,
    override val nameColour: Int? = null,
    override val priceColour: Int? = null,
    @SerialName("sponsored")
    override val isSponsored: Boolean = false
  ): EventMetadata {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SerializableStickerPackMetadata) return false

      return isAnimated == other.isAnimated &&
          titleColour == other.titleColour &&
          nameColour == other.nameColour &&
          priceColour == other.priceColour &&
          isSponsored == other.isSponsored
    }

    override fun hashCode(): Int {
      // Starts from isAnimated as 1 or 0, then folds in each field with multiplier 31, counting
      // null colours as 0. It covers exactly the fields that equals compares.
      var result = if (isAnimated) 1 else 0
      result = 31 * result + (titleColour?.hashCode() ?: 0)
      result = 31 * result + (nameColour?.hashCode() ?: 0)
      result = 31 * result + (priceColour?.hashCode() ?: 0)
      result = 31 * result + (if (isSponsored) 1 else 0)
      return result
    }

    override fun toString(): String {
      // Labels the two booleans by their JSON names rather than their property names.
      return "SerializableStickerPackMetadata(" +
          "animated=$isAnimated, " +
          "titleColour=$titleColour, " +
          "nameColour=$nameColour, " +
          "priceColour=$priceColour, " +
          "sponsored=$isSponsored" +
          ")"
    }
  }
}
