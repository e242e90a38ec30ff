/*
 * Decodes a JSON response into a model holding one joinedAt number, exposed as a DurationHolder,
 * by giving JsonModelParser the model's generated serializer.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.json2.JsonModelParser
import app.alerts.model.DurationHolder
import kotlinx.serialization.Serializable

class JoinGroupsResponseParser : JsonModelParser<JoinGroupsResponseParser.SerializedJoinGroupsResponse>(
    SerializedJoinGroupsResponse.serializer()
) {
    /**
     * joinedAt has no default, so decoding fails when that key is missing.
     */
    @Serializable
    data class SerializedJoinGroupsResponse(override val joinedAt: Long) : DurationHolder
}
