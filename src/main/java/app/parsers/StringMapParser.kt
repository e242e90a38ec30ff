/*
 * Parses lenient JSON object text through JsonMapper and casts the result to a map of string
 * values. Any parse or conversion exception returns an empty map.
 */
package app.parsers

import app.json.JsonMapper
import app.json2.Parser
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

class StringMapParser(
    private val utils: JsonMapper
) : Parser<Map<String, String>> {

    private val json = Json { isLenient = true }

    @Suppress("UNCHECKED_CAST")
    override fun parse(data: String): Map<String, String> = try {
        utils.convert(json.parseToJsonElement(data).jsonObject) as Map<String, String>
    } catch (e: Exception) {
        mapOf()
    }
}
