/*
 * Builds the feed card state for a daily-challenge winner post, shaped like the plain challenge
 * banner but with the winner type, the winner placeholder colour and the header user's name as its
 * text. All display fields are fixed when the object is built. The derived ones come from header,
 * caption and url, so equals and hashCode compare and hash only those plus id.
 */
package app.feed4

import android.content.Context
import android.net.Uri
import app.alerts.model.FeedItem as FeedPost
import app.alerts.model.User2
import app.feed.model.EngagementCounted
import app.feed4.FeedSection.FeedItem.FeedItemContent
import app.resources.Colors

internal class DailyChallengeWinnerBannerViewState constructor(
    override val id: String,
    val header: User2,
    private val caption: FeedPost,
    val url: String?
) : FeedItemContent, EngagementCounted, UrlSource, HeaderSource {
    override val content: User2? get() = header
    override val banner: String? get() = url
    override val data: Any = caption
    override val type: FeedItemType = FeedItemType.DAILY_CHALLENGE_WINNER
    override val parentId: String = header.id

    override val iconUri: Uri? = resolveUri()
    override val authorName: String? = header.name
    override val accentColor: Int = countLabelResource
    override val placeholderColor: Int = Colors.WINNER_COLOR
    override val bannerUri: Uri? = toUri()

    /**
     * A null caption imageSrc gives a null fallback instead of being parsed.
     */
    override val fallbackUri: Uri? = caption.imageSrc?.let { Uri.parse(it) }
    /**
     * The card text comes from the user's name rather than the post text; a null name gives an
     * empty string.
     */
    val text: String = header.name.orEmpty()

    /**
     * Expanded exactly when the header user has won a daily challenge (wears the crown).
     */
    override val isExpanded: Boolean = header.dcWinnerCount > 0
    override val isPinned: Boolean = false

    override val footerText: String? = null

    override fun getDisplayText(context: Context): String {
        return text
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DailyChallengeWinnerBannerViewState) return false
        if (id != other.id) return false
        if (header != other.header) return false
        if (caption != other.caption) return false
        if (url != other.url) return false
        return true
    }

    /**
     * Combines the four constructor values with the usual 31 multiplier, and a null url adds 0, so
     * two states that are equal under equals always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + header.hashCode()
        result = 31 * result + caption.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DCWinnerBannerViewState(id=$id, header=$header, caption=$caption, banner=$url)"
    }
}
