/*
 * Decodes a JSON object into a string-to-string map, exposed as a MapHolder, by passing the
 * model's serializer to JsonModelParser.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.json2.JsonModelParser
import app.alerts.model.MapHolder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class KeyValueStoreParser : JsonModelParser<KeyValueStoreParser.SerializedKeyValueStore>(
    SerializedKeyValueStore.serializer()
) {
    /**
     * A JSON object without a values key decodes to an empty map instead of failing, because the
     * property has a default.
     */
    @Serializable
    data class SerializedKeyValueStore(
        @SerialName("values")
        override val storeValues: Map<String, String> = emptyMap()
    ) : MapHolder
}
