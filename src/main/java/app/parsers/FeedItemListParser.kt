/*
 * Parses a JSON array into a list of SerializedFeedItem models.
 */
package app.parsers

import app.json2.JsonModelParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.SerializedFeedItem
import kotlinx.serialization.builtins.ListSerializer

class FeedItemListParser : JsonModelParser<List<SerializedFeedItem>>(ListSerializer(SerializedFeedItem.serializer()))
