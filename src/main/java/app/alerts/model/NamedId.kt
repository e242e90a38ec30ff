/*
 * An id paired with a display name; ResultList holds the community categories as these.
 */
package app.alerts.model

interface NamedId {
    val id: String
    val name: String
}
