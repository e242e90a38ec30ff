/*
 * Badge state for a feed item, typed once at construction from its rich content's key, which is
 * null when the item has none.
 */
package app.discovery.viewstate

import app.alerts.model.FeedItem
import app.alerts.model.Tag
import app.feed.ContentType2

data class FeedItemRichContentViewState(val feedItem: FeedItem) : ContentViewState {

    override val type: ContentType2 = feedItem.richContent.let { ContentType2.fromKey(it?.contentType) }

    private val richContent: Tag? = feedItem.richContent
}
