/*
 * Builds the server-side view-tracking payloads for a feed item. Every subclass shares the name
 * "backend-event" and differs only in the modifier string placed beside the item id in data.
 */
package app.events

sealed class BackendEvent(override val data: Map<String, Any>) : EventPayload {

    override val name: String = "backend-event"

    /**
     * The quartile percentage goes inside the modifier as a query string, so 25 gives
     * "view-quartile?quartile=25".
     */
    class Quartile25Event(feedItemId: String) :
        BackendEvent(
            data = mapOf(
                "feedItemID" to feedItemId,
                "modifier" to "view-quartile?quartile=25"
            )
        )

    class Quartile50Event(feedItemId: String) :
        BackendEvent(
            data = mapOf(
                "feedItemID" to feedItemId,
                "modifier" to "view-quartile?quartile=50"
            )
        )

    class Quartile75Event(feedItemId: String) :
        BackendEvent(
            data = mapOf(
                "feedItemID" to feedItemId,
                "modifier" to "view-quartile?quartile=75"
            )
        )

    class Quartile100Event(feedItemId: String) :
        BackendEvent(
            data = mapOf(
                "feedItemID" to feedItemId,
                "modifier" to "view-quartile?quartile=100"
            )
        )

    /**
     * These are plain classes, not data classes, so two events for the same item are not equal.
     */
    class ViewEvent(feedItemId: String) : BackendEvent(
        data = mapOf(
            "feedItemID" to feedItemId,
            "modifier" to "view"
        )
    )
}
