/*
 * Declares the six feed item and video tracking callbacks, which CommonEventsViewModel implements
 * by dispatching store actions directly, without deduplication.
 */
package app.events4

interface FeedItemEvents {
    fun trackFeedItemClick(feedItemId: String)
    fun trackFeedItemHide(feedItemId: String)
    fun trackVideoProgress(feedItemId: String, userId: String, time: Int, duration: Int)
    fun trackFeedItemRead(feedItemId: String)
    fun trackViewPercentage(viewed: Int, total: Int)
    fun trackVideoPlayback(feedItemId: String, userId: String, duration: Int)
}
