/*
 * Decodes a JSON object into a SerializedRandomUsername by handing that class's generated kotlinx
 * serializer to the generic JsonModelParser base.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.alerts.model.KeyValue
import app.json2.JsonModelParser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class RandomUsernameParser :
    JsonModelParser<RandomUsernameParser.SerializedRandomUsername>(
        SerializedRandomUsername.serializer()
    ) {
    /**
     * The JSON key token fills moderationToken and falls back to null when absent, while username
     * has no default and must be present.
     */
    @Serializable
    data class SerializedRandomUsername(
        override val username: String,
        @SerialName("token")
        override val moderationToken: String? = null,
    ) : KeyValue
}
