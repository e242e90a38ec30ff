/*
 * Describes a gallery section laid out as a small or medium grid. It holds card items, which carry
 * layout and content values, or spacer items that cover a span.
 */
package app.feed4

import android.net.Uri

interface GridSection : GallerySectionViewState {
	enum class GridSize {
		SMALL,
		MEDIUM
	}

	override fun defaultTitle(): String = ""
	override val items: List<GridItem>
	val size: GridSize

	interface GridItem : Identifiable {

		sealed interface GridCardItem : GridItem {
			val isSelectable: Boolean
			val minWidth: Int
			val maxWidth: Int
			val spanSize: Int
			val columnCount: Int
			val rowCount: Int
			val padding: Int
			val elevation: Int
			val isVisible: Boolean

			val data: Any?

			val icon: Uri?
			val text: String
		}

		sealed interface GridSpacerItem: GridItem {
			val span: Int
		}
	}
}
