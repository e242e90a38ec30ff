/*
 * Decodes sticker pack details from JSON by passing the generated serializer of the nested model
 * to JsonModelParser, and callers then read the decoded values through the EventDetails interface.
 * The model defines its own equals, hashCode and toString. These cover every constructor field
 * plus the computed isAvailable and unlockCode, so two decoded packs are equal only when all their
 * decoded fields match, including the nested metadata.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.alerts.model.EventDetails
import app.json2.JsonModelParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedSticker
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parser and immutable model class for sticker pack details
 * in JSON format
 */
class StickerPackDetailsParser : JsonModelParser<StickerPackDetailsParser.SerializableStickerPackDetail>(SerializableStickerPackDetail.serializer()) {

  /**
   * A missing "stickers" key decodes to an empty list, a missing "locked" key to false and a
   * missing "followersRequired" key to 0. Fields without a default must appear in the JSON for the
   * generated serializer to accept it.
   */
  @Serializable
  class SerializableStickerPackDetail(
    override val id: String,
    override val name: String,
    override val previewUrl: String,
    override val bannerUrl: String,
    override val companyName: String?,
    override val metadata: StickerPackMetadataParser.SerializableStickerPackMetadata,
    override val startDate: Long?,
    override val endDate : Long?,
    override val stickers: List<SerializedSticker> = listOf(),
    @SerialName("locked")
    val isLocked: Boolean = false,
    override val followersRequired: Int = 0
  ): EventDetails {
    /**
     * The JSON key "locked" is stored in isLocked, and EventDetails callers see it through this
     * getter.
     */
    override val locked: Boolean get() = isLocked
    // Not part of the serialized form
    override val isAvailable: Boolean
      get() = false
    /**
     * Like isAvailable, this property has no backing field, so it is never read from or written to
     * JSON and is null on every instance.
     */
    override val unlockCode: String?
      get() = null

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      // Also compares isAvailable and unlockCode, but both are constant here, so they never make
      // two instances differ.
      return (other is SerializableStickerPackDetail) &&
          (this.id == other.id) &&
          (this.name == other.name) &&
          (this.previewUrl == other.previewUrl) &&
          (this.bannerUrl == other.bannerUrl) &&
          (this.companyName == other.companyName) &&
          (this.metadata == other.metadata) &&
          (this.startDate == other.startDate) &&
          (this.endDate == other.endDate) &&
          (this.stickers == other.stickers) &&
          (this.isLocked == other.isLocked) &&
          (this.followersRequired == other.followersRequired) &&
          (this.isAvailable == other.isAvailable) &&
          (this.unlockCode == other.unlockCode)
    }

    override fun hashCode(): Int {
      // Folds the fields in the same order as equals, using multiplier 31. A null field or a false
      // boolean adds 0 and a true boolean adds 1; for example, a locked pack adds 1 after its
      // multiply.
      var result = id.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + previewUrl.hashCode()
      result = 31 * result + bannerUrl.hashCode()
      result = 31 * result + (companyName?.hashCode() ?: 0)
      result = 31 * result + metadata.hashCode()
      result = 31 * result + (startDate?.hashCode() ?: 0)
      result = 31 * result + (endDate?.hashCode() ?: 0)
      result = 31 * result + stickers.hashCode()
      result = 31 * result + (if (isLocked) 1 else 0)
      result = 31 * result + followersRequired.hashCode()
      result = 31 * result + (if (isAvailable) 1 else 0)
      result = 31 * result + (unlockCode?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      // Prints isLocked under its JSON name "locked".
      return "SerializableStickerPackDetail(id=$id, name=$name, previewUrl=$previewUrl, bannerUrl=$bannerUrl, companyName=$companyName, metadata=$metadata, startDate=$startDate, endDate=$endDate, stickers=$stickers, locked=$isLocked, followersRequired=$followersRequired, isAvailable=$isAvailable, unlockCode=$unlockCode)"
    }
  }
}
