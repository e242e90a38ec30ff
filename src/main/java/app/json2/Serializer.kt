/*
 * Contract for turning a model into its string form, Parser's counterpart.
 */
package app.json2

interface Serializer<Model> {

    fun serialize(model: Model): String
}
