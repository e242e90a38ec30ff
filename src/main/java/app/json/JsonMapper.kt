/*
 * Contract for turning a possibly null JsonObject into a string-keyed Map.
 */
package app.json

import kotlinx.serialization.json.JsonObject

interface JsonMapper {

    fun convert(json: JsonObject?) : Map<String, Any>
}
