/*
 * Adapts a user entry into a channel banner feed item. The header user, when present, is shown in
 * place of the caption user, while data always holds the caption user.
 */
package app.feed4

import android.content.Context
import android.net.Uri
import app.feed.model.EngagementCounted
import app.feed4.FeedSection.FeedItem.FeedItemContent
import app.alerts.model.User2 as User
import designsystem.R

internal data class ChannelBannerViewState(
    override val id: String,
    private val header: User?,
    private val caption: User,
    private val banner: String?,
    private val captionText: String?,
) : FeedItemContent, EngagementCounted, HeaderSource {
    override val type = FeedItemType.CHANNEL
    /**
     * The caption is used only when header is null, so parentId, authorName, displayHandle and
     * isPinned all follow the header user whenever one is given.
     */
    override val content = header ?: caption
    override val data: Any = caption

    override val parentId = content.id
    override val iconUri = resolveUri()
    override val authorName = content.name

    override val accentColor: Int? = countLabelResource
    override val placeholderColor = R.color.yellow

    /**
     * A non-null captionText always wins; only a null one falls back to the shared channel string
     * resource.
     */
    override fun getDisplayText(context: Context): String =
        captionText ?: context.getString(R.string.gallery_channel_text)

    /**
     * A null banner gives a null bannerUri without any parsing.
     */
    override val bannerUri = banner?.let { Uri.parse(it) }
    private val displayHandle = content.name.orEmpty()
    override val isPinned = content.isEmailSet
    override val fallbackUri: Uri? = null
    override val footerText: String? = null
    override val isExpanded = false
}
