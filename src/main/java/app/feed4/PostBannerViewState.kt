/*
 * Builds the feed-item view of a post from an optional header user and the post itself. Its
 * author, icon, banner and text are all computed once, at construction.
 */
package app.feed4

import android.content.Context
import android.net.Uri
import app.alerts.model.FeedItem
import app.alerts.model.User2
import app.feed.model.EngagementCounted
import resources.Colors

/**
 * An item representing a post.
 */
internal data class PostBannerViewState(
	override val id: String,
	val header: User2?,
	private val caption: FeedItem,
	override val banner: String?
): FeedSection.FeedItem.FeedItemContent, EngagementCounted, UrlSource, HeaderSource {
	override val footerText: String? = null

	/**
	 * Falls back to the post's posting user when there is no header. parentId, iconUri and
	 * authorName read this value during initialisation, so it must be declared above them.
	 */
	override val content: User2? = header ?: caption.postingUser
	override val data: Any = caption
	override val type: FeedItemType = FeedItemType.POST
	override val parentId: String? = content?.id
	override val iconUri: Uri? = resolveUri()
	override val authorName: String? = content?.name
	override val accentColor: Int? = countLabelResource
	override val placeholderColor: Int = Colors.feedTintDefault
	override val bannerUri: Uri? = toUri()
	/**
	 * Missing caption text becomes an empty string, and getDisplayText returns it as it is.
	 */
	val text = caption.text ?: ""

	override val fallbackUri: Uri? = null
	override val isExpanded: Boolean = false
	override val isPinned: Boolean = false

	override fun getDisplayText(context: Context) = text
}
