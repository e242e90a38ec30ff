/*
 * Contract for turning raw string data into a model; covariant in Model.
 */
package app.json2

interface Parser<out Model> {

    fun parse(data: String): Model
}
