/*
 * Models a JSON list payload as list metadata plus a list of event records, and gives the base
 * parser the serializer generated for that model.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.json2.JsonModelParser as BaseParser
import app.alerts.model.PollList as SerializedList
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.JamEventParser as QuadaRaEventParser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The constructor argument is the serializer of the same nested type used as the type parameter.
 */
class QuadaRaEventListParser : BaseParser<QuadaRaEventListParser.SerializedQuadaRaEventList>(QuadaRaEventListParser.SerializedQuadaRaEventList.serializer()) {

    /**
     * "_metadata" has no default, so decoding fails when it is absent.
     */
    @Serializable
    data class SerializedQuadaRaEventList(
        @SerialName("_metadata")
        override val metadata: ListMetadataParser.SerializedListMetadata,
        // optional in the payload; encoded only when it differs from the empty default
        @SerialName("records")
        override val events: List<QuadaRaEventParser.SerializedJamEvent> = listOf(),
    ) : SerializedList
}
