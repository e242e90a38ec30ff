/*
 * Badge state for a story item; its type is always story, whatever the item holds.
 */
package app.discovery.viewstate

import app.alerts.model.FeedItem
import app.feed.ContentType2

data class StoryItemRichContentViewState(
    private val feedItem: FeedItem
) : ContentViewState {

    override val type: ContentType2 = ContentType2.STORY
}
