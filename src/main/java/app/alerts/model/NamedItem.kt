/*
 * A tag paired with a name; QuestionList holds its communities as these.
 */
package app.alerts.model

interface NamedItem {
    val tag: String
    val name: String
}
