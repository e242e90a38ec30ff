/*
 * Turns a JsonObject into a nested Map, keeping numbers and strings and recursing into nested
 * objects. A null input gives an empty map.
 */
package app.json

import jsonutils.asJsonObject
import jsonutils.number
import jsonutils.numberOrNull
import logging.DelegatingLogger
import kotlinx.serialization.SerializationException as JsonException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class JsonMapConverter : JsonMapper {

    private fun toMap(jsonObject: JsonObject) : Map<String, Any> {
        val map = hashMapOf<String, Any>()
        // If a JsonException occurs partway through, it is logged and the entries added so far are
        // still returned.
        try {
            // Example: {"a":{"b":"x"},"c":[1]} becomes {a={b=x}}, because the array falls to the
            // else branch and is skipped.
            jsonObject.keys.forEach { key ->
                // Values that are neither objects, numbers nor strings are not supported and are left out
                map[key] = when (val value = jsonObject[key]) {
                    is JsonObject -> toMap(value.asJsonObject())
                    is JsonPrimitive ->
                        if (value.numberOrNull() != null) value.number()
                        else if (value.isString) value.content
                        else null
                    else -> null
                } ?: return@forEach
            }
        }
        catch (j: JsonException) {
            DelegatingLogger.log("JsonException - $j")
        }
        return map
    }

    override fun convert(json: JsonObject?) : Map<String, Any> =
        if (json != null)
            toMap(json)
        else
            hashMapOf()
}
