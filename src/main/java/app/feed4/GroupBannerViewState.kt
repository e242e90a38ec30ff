/*
 * Adapts a group into banner content of the group type. The group supplies the parent id, the
 * icon, the name and the display text. No user is attached, so content stays null. As a data
 * class, its equality covers only id, header, caption and banner.
 */
package app.feed4

import android.content.Context
import android.net.Uri
import app.alerts.model.Group
import app.alerts.model.User2
import app.feed4.FeedSection.FeedItem.FeedItemContent
import resources.Colors
import resources.ResourceIds2
import resources.RewardIds

internal data class GroupBannerViewState(
    override val id: String,
    private val header: User2?,
    private val caption: Group,
    override val banner: String?
) : FeedItemContent,
    UrlSource{

    private val captionRef = caption
    override val data = caption
    override val type = FeedItemType.GROUP
    override val parentId = caption.id
    /**
     * Null when the group has no image URL; otherwise the string is parsed as it is.
     */
    override val iconUri = caption.imageUrl?.let { Uri.parse(it) }
    override val authorName = caption.name
    /**
     * Only official groups get an accent colour; the rest get null.
     */
    override val accentColor = if(caption.isOfficial) RewardIds.groupAccent else null
    override val placeholderColor = Colors.placeholder
    override var footerText: String? = null
        private set
    override val bannerUri = toUri()
    override var fallbackUri: Uri? = null
        private set
    val text = caption.name
    /**
     * Formats the group banner text resource with the group's name, which is why this method needs
     * the context.
     */
    override fun getDisplayText(context: Context) = context.getString(ResourceIds2.groupBannerText, text)
    override var content: User2? = null
        private set
    override var isPinned = false
        private set
    override var isExpanded = false
        private set
}
