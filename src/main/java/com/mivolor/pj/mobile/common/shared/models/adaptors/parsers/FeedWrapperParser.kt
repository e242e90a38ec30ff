/*
 * Gives a JSON model parser the serializer of a nested record holding a list of feed items and a
 * map of users, exposed as a SearchMap.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.SerializedFeedItem
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.UserParser.SerializedUser
import app.json2.JsonModelParser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.alerts.model.SearchMap

class FeedWrapperParser : JsonModelParser<FeedWrapperParser.SerializedFeedWrapper>(FeedWrapperParser.SerializedFeedWrapper.Companion.serializer()) {
    /**
     * Both fields have defaults, so an empty JSON object decodes to no items and no users; the
     * user map is read from the key "usersDetails".
     */
    @Serializable
    data class SerializedFeedWrapper(
        override val feedItems: List<SerializedFeedItem> = emptyList(),
        @SerialName("usersDetails")
        override val userDetails: Map<String, SerializedUser> = emptyMap(),
    ) : SearchMap
}
