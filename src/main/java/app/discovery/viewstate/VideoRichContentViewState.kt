/*
 * Badge state for a video item; its type is fixed to video whatever the item holds.
 */
package app.discovery.viewstate

import app.alerts.model.FeedItem
import app.feed.ContentType2

data class VideoRichContentViewState(
    private val feedItem: FeedItem
) : ContentViewState {

    override val type: ContentType2 = ContentType2.VIDEO
}
