/*
 * Describes a gallery section whose items are feed entries. Each entry is either full content,
 * with author, banner, colours and display text, or a shimmer placeholder.
 */
package app.feed4

import android.content.Context
import android.net.Uri
import app.alerts.model.User2

interface FeedSection : GallerySectionViewState {
	override val items: List<FeedItem>
	override fun defaultTitle(): String = ""

	interface FeedItem : Identifiable {
		sealed interface FeedItemContent : FeedItem {
			val content: User2?
			val iconUri: Uri?
			val type: FeedItemType
			val data: Any?
			val authorName: String?
			val footerText: String?
			val accentColor: Int?
			val placeholderColor: Int
			val bannerUri: Uri?
			val isPinned: Boolean
			val isExpanded: Boolean
			val parentId: String?
			val fallbackUri: Uri?

			fun getDisplayText(context: Context): String
		}

		/**
		 * A single object with a fixed id, so every placeholder in a list shares the same
		 * identifier.
		 */
		object ShimmerPlaceholder : FeedItem {
			override val id: String = "Shimmer"
		}
	}
}
