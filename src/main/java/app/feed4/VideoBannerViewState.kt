/*
 * Holds the feed card state for a video post, taking its header user from the constructor or,
 * failing that, from the post itself. Display fields are fixed at construction, and the footer
 * shows the video's duration.
 */
package app.feed4

import android.content.Context
import android.net.Uri
import app.alerts.model.FeedItem as FeedPost
import app.alerts.model.User2
import app.feed.model.EngagementCounted
import app.feed4.FeedSection.FeedItem.FeedItemContent
import app.mvi.TimeFormatter
import app.resources.Colors

internal class VideoBannerViewState constructor(
    override val id: String,
    header: User2?,
    private val caption: FeedPost,
    val url: String?
) : FeedItemContent, EngagementCounted, UrlSource, HeaderSource {
    override val content: User2? get() = header
    override val banner: String? get() = url
    /**
     * Later initializers read this.header, so parentId and authorName use the post's user when the
     * header argument is null; they stay null only if the post has no user either.
     */
    val header: User2? = header ?: caption.user
    override val data: Any = caption
    override val type: FeedItemType = FeedItemType.VIDEO
    override val parentId: String? = this.header?.id

    override val iconUri: Uri? = resolveUri()
    override val authorName: String? = this.header?.name
    override val accentColor: Int = countLabelResource
    override val placeholderColor: Int = Colors.VIDEO_COLOR
    override val bannerUri: Uri? = toUri()

    override val fallbackUri: Uri? = null
    val text: String = caption.text.orEmpty()

    override val isExpanded: Boolean = false
    override val isPinned: Boolean = false

    /**
     * The seconds value is converted to millis as a Long, then narrowed to Int for formatDuration.
     */
    override val footerText: String =
        TimeFormatter.formatDuration(TimeFormatter.secondsToMillis(caption.videoDuration.toLong()).toInt())

    override fun getDisplayText(context: Context): String {
        return text
    }
}
