/*
 * Decodes a flat JSON object of string values into a Map of strings; subclasses may replace json.
 */
package app.json2

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

open class JsonMapParser : Parser<Map<String, String>> {

    open val json = Json {
        ignoreUnknownKeys = true
    }

    override fun parse(data: String): Map<String, String> {
        return json.decodeFromString<Map<String, String>>(data)
    }
}
