/*
 * Connects the nested serializable challenge model to the shared parser base class by passing it
 * that model's generated serializer.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedSticker
import app.alerts.model.Reply as StickerChallenge
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.json2.JsonModelParser as AbstractParser

/**
 * The type argument and the serializer passed to the base class must name the same class.
 */
class StickerChallengeParser :
  AbstractParser<StickerChallengeParser.SerializedChallenge>(SerializedChallenge.serializer()) {
  /**
   * Missing completed, content or sticker list fields decode to false, null and empty lists, but
   * id and userId have no defaults, so input without them fails to decode.
   */
  @Serializable
  data class SerializedChallenge(
    override val id: String,
    override val completed: Boolean = false,
    override val content: String? = null,
    override val collectedStickers: List<SerializedSticker> = emptyList(),
    override val stickersToBeCollected: List<SerializedSticker> = emptyList(),
    override val userId: String,
    // Not part of the serialized form; always starts out empty.
    @Transient
    override val feedItemIds: Set<String> = emptySet()
  ) : StickerChallenge
}
