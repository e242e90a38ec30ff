/*
 * Parses lenient JSON text into a map through JsonMapper. Malformed input, or a top-level value
 * that is not an object, returns an empty map.
 */
package app.parsers

import app.json.JsonMapper
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

class JsonMapParser(
    private val utils: JsonMapper
) : MapParser {

    private val json = Json { isLenient = true }

    override fun parse(data: String): Map<String, Any> = try {
        utils.convert(json.parseToJsonElement(data).jsonObject)
    } catch (e: Exception) {
        mapOf()
    }
}
