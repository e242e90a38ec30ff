/*
 * Decodes JSON text into Output with the given strategy, skipping keys the model does not declare
 * instead of failing.
 */
package app.json2

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

open class JsonModelParser<Output>(private val strategy: DeserializationStrategy<Output>): Parser<Output> {

    open val json = Json { ignoreUnknownKeys = true }

    override fun parse(data: String): Output {
        return json.decodeFromString(strategy, data)
    }
}
