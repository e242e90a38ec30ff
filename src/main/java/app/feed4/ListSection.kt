/*
 * Describes a gallery section of identified list items: either header items or content items that
 * carry padding, data, an icon and an optional tag action.
 */
package app.feed4

import android.net.Uri
import app.alerts.model.Tag

interface ListSection : GallerySectionViewState {

	override fun defaultTitle(): String = ""
	override val items: List<ListItem>

	sealed interface ListItem : Identifiable {
		override val id: String

		interface ListHeaderItem : ListItem

		interface ListItemContent : ListItem {
			val padding: Int
			val data: Any?
			val icon: Uri?
			val action: Tag?
		}
	}
}
