/*
 * Parses a KeyValue entry via JsonModelParser with the nested class's generated serializer.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.json2.JsonModelParser
import keyvalue.KeyValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class SecretKeyParser : JsonModelParser<SecretKeyParser.SecretKey>(SecretKey.serializer()) {

    /**
     * value comes from the required JSON key key; secret may be absent and then stays null.
     */
    @Serializable
    data class SecretKey(
        @SerialName("key")
        override val value: String,
        override val secret:String? = null
    ):KeyValue.ParsedEntry
}
