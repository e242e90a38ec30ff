/*
 * Adapts a feed item into banner content of the game type, showing the header user when one is
 * given and the item's author otherwise.
 */
package app.feed4

import android.content.Context
import android.net.Uri
import app.alerts.model.FeedItem
import app.alerts.model.User2
import app.feed.model.EngagementCounted
import app.feed4.FeedSection.FeedItem.FeedItemContent
import resources.Colors

internal data class GameBannerViewState(
    override val id: String,
    private val header: User2?,
    private val caption: FeedItem,
    override val banner: String?
) : FeedItemContent,
    EngagementCounted, UrlSource, HeaderSource{

    private val captionRef = caption
    /**
     * This must stay above authorName, which reads it, because initializers run in order. It is
     * null when both the header and the author are absent.
     */
    override val content = header?: caption.user
    override val data = caption
    override val type = FeedItemType.GAME
    override val parentId = header?.id?:caption.user?.id
    override val iconUri = resolveUri()
    override val authorName = content?.name
    override val accentColor = countLabelResource
    override val placeholderColor = Colors.placeholder
    /**
     * No code in this class assigns footerText, fallbackUri, isPinned or isExpanded, and their
     * setters are private, so they stay at null and false.
     */
    override var footerText: String? = null
        private set
    override val bannerUri = toUri()
    override var fallbackUri: Uri? = null
        private set
    /**
     * A missing caption text becomes an empty string, and getDisplayText returns it without using
     * the context.
     */
    val text = caption.text?:""
    override fun getDisplayText(context: Context) = text
    override var isPinned = false
        private set
    override var isExpanded = false
        private set

}
