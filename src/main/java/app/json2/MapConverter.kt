/*
 * Contract for turning a model into a map of nullable values.
 */
package app.json2

interface MapConverter<Model> {

    fun toMap(model: Model): Map<String, Any?>
}
