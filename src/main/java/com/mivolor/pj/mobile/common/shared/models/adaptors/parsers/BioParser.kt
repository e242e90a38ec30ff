/*
 * Decodes JSON into a SerializedBio through JsonModelParser, using the class's generated
 * serializer.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.json2.JsonModelParser
import kotlinx.serialization.Serializable
import app.alerts.model.Description

/**
 * Represents the JsonModelParser used for the Bio model.
 */
class BioParser : JsonModelParser<BioParser.SerializedBio>(BioParser.SerializedBio.serializer()) {

    /**
     * Neither field has a default, so JSON missing bio or id fails to decode.
     */
    @Serializable
    data class SerializedBio(override val bio: String, val id: String) : Description
}
