/*
 * Gives a JSON model parser the serializer of a nested record that holds one feed item plus a map
 * of users, readable through UserMap.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.SerializedFeedItem
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.UserParser.SerializedUser
import app.json2.JsonModelParser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.alerts.model.UserMap

/**
 * The base class receives the plugin-generated serializer of the nested record, so the parsed type
 * and its decoding rules come from that one class.
 */
class FeedItemWithUserParser : JsonModelParser<FeedItemWithUserParser.SerializedFeedItemWithUser>(FeedItemWithUserParser.SerializedFeedItemWithUser.Companion.serializer()) {
    /**
     * The JSON key "usersDetails" fills userDetails; if the key is absent the map defaults to
     * empty, while feedItem stays required.
     */
    @Serializable
    data class SerializedFeedItemWithUser(
        override val feedItem: SerializedFeedItem,
        @SerialName("usersDetails")
        override val userDetails: Map<String, SerializedUser> = emptyMap(),
    ) : UserMap
}
