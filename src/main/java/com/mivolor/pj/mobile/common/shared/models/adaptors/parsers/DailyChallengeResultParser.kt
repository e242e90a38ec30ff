/*
 * Describes the JSON shape of a daily challenge result and passes its generated serializer to the
 * JsonModelParser base class.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.json2.JsonModelParser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.alerts.model.SearchHolder

class DailyChallengeResultParser : JsonModelParser<DailyChallengeResultParser.SerialisedDailyChallengeResult>(
    SerialisedDailyChallengeResult.serializer()
) {
    /**
     * SerialName maps the properties desc, challenge and users to the JSON keys description,
     * feedItem and usersDetails.
     */
    @Serializable
    data class SerialisedDailyChallengeResult(
        @SerialName("description")
        val desc: String,
        @SerialName("feedItem")
        override val challenge: SerializedFeedItem,
        @SerialName("usersDetails")
        override val users: Map<String, UserParser.SerializedUser>
    ) : SearchHolder
}
