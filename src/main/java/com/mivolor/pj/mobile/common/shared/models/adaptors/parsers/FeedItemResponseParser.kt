/*
 * Hands a JSON model parser the serializer of a nested record that pairs one feed item with a
 * premod flag and exposes both through FeedEntry.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.SerializedFeedItem
import app.json2.JsonModelParser
import kotlinx.serialization.Serializable
import app.alerts.model.FeedEntry

class FeedItemResponseParser : JsonModelParser<FeedItemResponseParser.SerializableFeedItemResponse>(FeedItemResponseParser.SerializableFeedItemResponse.Companion.serializer()) {
  /**
   * Both properties are required, so JSON without feedItem or premod is rejected during decoding.
   */
  @Serializable
  data class SerializableFeedItemResponse(
    override val feedItem: SerializedFeedItem,
    override val premod: Boolean
  ) : FeedEntry
}
