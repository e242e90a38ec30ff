/*
 * Holds the communities as a list of tag and name pairs.
 */
package app.alerts.model

interface QuestionList {
    val communities: List<NamedItem>
}
