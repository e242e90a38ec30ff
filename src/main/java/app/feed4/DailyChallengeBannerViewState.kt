/*
 * Holds the feed card state for a daily-challenge post: a header user, the post it wraps and an
 * optional banner link, from which the display fields are filled once at construction. Properties
 * computed by inherited helpers (resolveUri, toUri, countLabelResource) are initialized in
 * declaration order. Content and banner are getters over constructor values, so they already hold
 * data when those initializers execute. Equality and hashing use only the four constructor values.
 */
package app.feed4

import android.content.Context
import android.net.Uri
import app.alerts.model.FeedItem as FeedPost
import app.alerts.model.User2
import app.feed.model.EngagementCounted
import app.feed4.FeedSection.FeedItem.FeedItemContent
import app.resources.Colors

internal class DailyChallengeBannerViewState constructor(
    override val id: String,
    val header: User2,
    private val caption: FeedPost,
    val url: String?
) : FeedItemContent, EngagementCounted, UrlSource, HeaderSource {
    override val content: User2? get() = header
    override val banner: String? get() = url
    override val data: Any = caption
    override val type: FeedItemType = FeedItemType.DAILY_CHALLENGE
    override val parentId: String = header.id

    override val iconUri: Uri? = resolveUri()
    override val authorName: String? = header.name
    override val accentColor: Int = countLabelResource
    override val placeholderColor: Int = Colors.DEFAULT_COLOR
    override val bannerUri: Uri? = toUri()

    override val fallbackUri: Uri? = caption.imageSrc?.let { Uri.parse(it) }
    /**
     * A post with null text shows as an empty string, which getDisplayText returns unchanged.
     */
    val text: String = caption.text.orEmpty()

    override val isExpanded: Boolean = false
    override val isPinned: Boolean = false

    override val footerText: String? = null

    override fun getDisplayText(context: Context): String {
        return text
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is-check is on this exact class, so a winner banner with the same four values still
        // compares unequal.
        if (other !is DailyChallengeBannerViewState) return false
        if (id != other.id) return false
        if (header != other.header) return false
        if (caption != other.caption) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + header.hashCode()
        result = 31 * result + caption.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DCBannerViewState(id=$id, header=$header, caption=$caption, banner=$url)"
    }
}
