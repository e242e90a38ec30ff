/*
 * Encodes a model to JSON text with the given strategy; encodeDefaults also writes properties
 * still holding their default values.
 */
package app.json2

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

open class JsonModelSerializer<Model>(
    private val strategy: SerializationStrategy<Model>
) : Serializer<Model> {

    private val json = Json { encodeDefaults = true }

    override fun serialize(model: Model): String {
        return json.encodeToString(strategy, model)
    }
}
