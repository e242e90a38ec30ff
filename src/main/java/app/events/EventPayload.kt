/*
 * An event name with its map of values, sent together as one pair.
 */
package app.events

interface EventPayload {
    val name: String
    val data: Map<String, Any>
}
