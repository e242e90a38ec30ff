/*
 * Decodes jam-event JSON: JamEventParser passes the generated serializer of SerializedJamEvent to
 * JsonModelParser, and each decoded record is exposed through the Poll interface.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.GroupParser.SerializedGroup
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.SerializedTextLink
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.UserParser.SerializedUser
import app.json2.JsonModelParser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.alerts.model.FeedItem
import app.alerts.model.Poll

/**
 * Declares no members of its own; it only fixes the JsonModelParser type and serializer to
 * SerializedJamEvent.
 */
class JamEventParser : JsonModelParser<JamEventParser.SerializedJamEvent>(JamEventParser.SerializedJamEvent.serializer()) {
    @Serializable
    data class SerializedJamEvent(
        override val id: String,
        override val title: String? = null,
        override val gameType: String? = null,
        override val gameName: String? = null,
        override val feedItemId: String,
        @Transient override val feedItem: FeedItem? = null,
        override val userId: String,
        override val user: SerializedUser,
        @SerialName("eventTimestamp") override val eventTimestamp: Long = 0L,
        @SerialName("endsAt") override val endTimestamp: Long? = null,
        override val communityId: String,
        override val community: SerializedGroup? = null,
        override val isRegistered: Boolean? = null,
        override val description: String? = null,
        override val instructions: String? = null,
        @SerialName("description_links") override val descriptionLinks: List<SerializedTextLink> = emptyList(),
        @SerialName("instructions_links") override val instructionsLinks: List<SerializedTextLink> = emptyList(),
        override val isLive: Boolean = false,
        override val isStreaming: Boolean = false,
        override val streamUrl: String? = null,
        override val watchOnly: Boolean = false,
        override val isFeatured: Boolean = false,
        override val pinned: Boolean? = null,
    ) : Poll
}
