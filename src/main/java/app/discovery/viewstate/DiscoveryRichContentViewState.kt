/*
 * Badge state for a discovery tag; with no tag, the type is looked up from a null key.
 */
package app.discovery.viewstate

import app.alerts.model.Tag
import app.feed.ContentType2

data class DiscoveryRichContentViewState(
    val richContent: Tag?
) : ContentViewState {

    override val type: ContentType2 = richContent.let { ContentType2.fromKey(it?.contentType) }
}
