package app.feed4

import android.content.Context
import android.net.Uri
import app.feed.model.EngagementCounted
import app.feed4.FeedSection.FeedItem.FeedItemContent
import com.mivolor.pj.mobile.common.shared.models.pojos.User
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
     * A header user, when present, takes over the shown identity, while the caption user stays the
     * data payload.
     */
    override val user = header ?: caption
    override val data: Any = caption

    override val userId = user.id
    override val userAvatar = resolveAvatarUri()
    override val userName = user.name

    override val userCountLabelRes: Int? = countLabel
    override val headerColor = R.color.yellow

    /**
     * Falls back to the generic channel text when no caption text was sent.
     */
    override fun defaultText(context: Context): String =
        captionText ?: context.getString(R.string.gallery_channel_text)

    override val background = banner?.let { Uri.parse(it) }
    private val displayHandle = user.handle ?: user.name.orEmpty()
    /**
     * Visibility follows verification, but no count icon or text is ever set.
     */
    override val countVisible = user.isVerified
    override val countIcon: Uri? = null
    override val countText: String? = null
    override val countEnabled = false
}
