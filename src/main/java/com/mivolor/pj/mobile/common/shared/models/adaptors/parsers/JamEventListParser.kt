/*
 * Describes a paged list of jam events exposed as PollList, decoded by JsonModelParser through the
 * nested class's generated serializer.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.json2.JsonModelParser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.alerts.model.PollList

class JamEventListParser : JsonModelParser<JamEventListParser.SerializedJamEventList>(
    SerializedJamEventList.serializer()
) {
    /**
     * The _metadata object is required, while a missing records key gives an empty event list.
     */
    @Serializable
    data class SerializedJamEventList(
        @SerialName("_metadata")
        override val metadata: ListMetadataParser.SerializedListMetadata,
        @SerialName("records")
        override val events: List<JamEventParser.SerializedJamEvent> = emptyList()
    ) : PollList
}
