/*
 * Builds the feed-item view of a sticker pack. The pack's name is its display text, and its
 * banner, or else its preview URL, is the image; author, icon and parent stay null.
 */
package app.feed4

import android.content.Context
import android.net.Uri
import app.alerts.model.EventDetails
import app.alerts.model.User2
import resources.Colors

/**
 * An item representing a sticker pack.
 */
data class StickerPackBannerViewState(
	override val id: String,
	private val stickerPack: EventDetails,
	override val banner: String?
): FeedSection.FeedItem.FeedItemContent, UrlSource {
	override val footerText: String? = null

	val text: String
		get() = name

	override val data: Any = stickerPack
	/**
	 * toUri() reads banner, which the constructor has already set; when banner is null, the pack's
	 * previewUrl is parsed instead.
	 */
	override val bannerUri = toUri() ?: Uri.parse(stickerPack.previewUrl)
	override val placeholderColor: Int = Colors.stickerPackPlaceholder
	override val type: FeedItemType = FeedItemType.STICKER_PACK
	override val accentColor: Int? = null

	override val isExpanded: Boolean = false
	override val isPinned: Boolean = false

	override val content: User2? = null
	override val fallbackUri: Uri? = null
	override val parentId: String? = null
	override val iconUri: Uri? = null
	override val authorName: String? = null

	/**
	 * This is declared after the text getter, but text reads name only when it is called, which is
	 * after construction finishes.
	 */
	private val name = stickerPack.name

	override fun getDisplayText(context: Context) = text
}
