/*
 * Builds the display state of an event banner in the feed from a poll and an optional header user.
 * Nearly all fields are computed once at construction. The poll's wrapped feed item supplies the
 * fallback author and the body text. The poll's event timestamp drives the weekday label, the time
 * range and the title color. The injected EventBannerResources supplies the formatted title and
 * both colors, so a Context is needed only by getDisplayText.
 */
package app.feed4

import android.content.Context
import android.net.Uri
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import app.alerts.model.FeedItem
import app.alerts.model.Poll
import app.alerts.model.User2
import app.feed.model.EngagementCounted
import app.feed4.FeedSection.FeedItem.FeedItemContent
import app.mvi.TimeFormatter
import com.mivolor.pj.mobile.R
import java.util.Date
import resources.Colors

class EventBannerViewState(
    override val id: String,
    header: User2?,
    caption: Poll,
    override val banner: String?,
    currentDate: Date = Date(),
    resources: EventBannerResources
) : FeedItemContent, EngagementCounted, UrlSource, HeaderSource, FeedItemStats {
    /**
     * Inside the initializers, a bare caption means the Poll parameter, while this.caption means
     * this FeedItem. So the lines reading eventTimestamp and title read the poll, not the feed
     * item.
     */
    private val caption: FeedItem? = caption.feedItem
    /**
     * The header argument wins; without it the feed item's user is used, and both can be null.
     */
    override val content: User2? = header ?: this.caption?.user
    override val data: Any = caption

    override val type = FeedItemType.EVENT
    override val parentId: String? = this.content?.id
    override val iconUri: Uri? = resolveUri()
    override val authorName: String? = this.content?.let { it.name }
    override val accentColor = this.countLabelResource
    @ColorRes override val color = R.color.event_banner_accent
    override val bannerUri: Uri? = this.toUri()
    private val bodyText = this.caption?.text ?: ""
    override val updatedAt: Long? = caption.eventTimestamp
    override val label: String = TimeFormatter.formatWeekday(caption.eventTimestamp)
    override val subtitle: String = TimeFormatter.formatTimeRange(caption.eventTimestamp, null)
    override val shareCount: Int get() = titleColor
    val url: String? get() = this.banner
    override val title: String = resources.getFormattedTitle(caption.title)

    // Events starting within the next two hours get the accent color
    @ColorInt private val titleColor: Int = if ((caption.eventTimestamp - currentDate.time) <= 1000 * 60 * 60 * 2) resources.getAccentColor() else resources.getBackgroundColor()
    override var fallbackUri: Uri? = null

    override var isPinned: Boolean = false
    override var likeCount: Int = 0
    override var commentCount: Int = 0
    override var viewCount: Int = 0
    override var placeholderColor: Int = Colors.placeholder
    override var footerText: String? = null
    override var isExpanded: Boolean = false

    /**
     * Falls back to the generic event text resource when the feed item or its text is null,
     * whereas bodyText falls back to an empty string.
     */
    override fun getDisplayText(context: Context): String =
        caption?.text ?: context.getString(R.string.discovery_category_event_text)

    interface EventBannerResources {
        fun getFormattedTitle(name: String?): String

        @ColorInt
        fun getAccentColor(): Int

        @ColorInt
        fun getBackgroundColor(): Int
    }
}
