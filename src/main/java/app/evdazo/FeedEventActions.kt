/*
 * Dispatch points for feed item view, dismissal and event-detail analytics.
 */
package app.evdazo

interface FeedEventActions {
    fun dispatchFeedEventAdded(postingUserId: String, feedItemId: String, eventId: String)
    fun dispatchFeedEventRemoved(postingUserId: String, feedItemId: String, eventId: String)
    fun dispatchEventDetails(eventId: String)
}
