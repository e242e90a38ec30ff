/*
 * Builds a group card's display state from UserGroupsState and builds the rows for its list: one
 * entry per group, then a join-or-add row, then blank rows. Delete mode (isCollapsed) sets the
 * header icon and also decides whether each entry shows its delete control.
 */
package app.viewstate

import android.net.Uri
import android.view.View
import app.state2.GroupState
import app.state2.UserGroupsState
import fl.ColorResources
import fl.IconResources
import text.TextUtils

class GroupViewState(private val state: UserGroupsState) : CardsViewState {

	override val cardCountMax: Int = 30
	override val cardCount: Int = state.groups.size
	override val cardsTitleRes: Int = IconResources.JOIN_TITLE
	override val countColorRes: Int = ColorResources.BASE_BLUE_D

	override val isHighlighted: Boolean = state.groups.isEmpty()

	override val isCollapsed: Boolean = state.isDeleteEnabled || state.isDeleting

	/**
	 * The icon changes with delete mode: JOIN_GROUP while deleting or while delete is enabled,
	 * DELETE_GROUP otherwise.
	 */
	override val iconRes: Int = if (isCollapsed) {
		IconResources.JOIN_GROUP
	} else {
		IconResources.DELETE_GROUP
	}

	override val isEmpty3: Boolean = state.isLoading

	val noGroups: Boolean = state.groups.isEmpty()

	val hasGroups: Boolean = state.groups.isNotEmpty()

	// Placeholder slots shown while loading.
	val placeholderSlots = if (isEmpty3) {
		(0..5).toList()
	} else {
		// Slots appear only while loading; the inclusive range 0..5 gives six of them.
		emptyList()
	}

	companion object {
		const val MAX_ROWS = 8
	}

	/**
	 * Example: two groups give 2 + 1 = 3 rows, and two EmptyItems bring the total to five. With
	 * four or more groups no padding is added, and the list grows past five.
	 */
	fun buildRows(): List<RowItem> {
		val activeGroups = state.groups.map { GroupEntry(it, isCollapsed) }
		val footerRows = listOf(
			JoinAddGroupItem(),
		)
		// Pad the list with empty rows up to five rows in total.
		val emptyRows = List(maxOf(5 - (activeGroups.size + footerRows.size), 0)) { EmptyItem() }
		return activeGroups + footerRows + emptyRows
	}

	data class GroupEntry(private val state: GroupState, private val currentlyDeleting: Boolean) : RowItem {
		override val viewType: Int
			get() = GroupEntryType.GROUP.ordinal
		val name: String = state.group.name
		val deleteVisibility: Int = if (currentlyDeleting) View.VISIBLE else View.INVISIBLE
		/**
		 * The action control is hidden in delete mode and for groups that cannot be edited.
		 */
		val actionVisibility: Int = if (currentlyDeleting || !state.group.isEditable) {
			View.INVISIBLE
		} else {
			View.VISIBLE
		}
		val id = state.group.id
		val group = state.group
		val iconUri = state.group.imageUrl?.takeIf { TextUtils.isUrl(it) }?.let(Uri::parse)
		/**
		 * Set only when imageUrl is not a valid URL, so at most one of iconUri and iconText is
		 * non-null.
		 */
		val iconText = state.group.imageUrl.takeIf { iconUri == null }
	}

	class JoinAddGroupItem : RowItem {
		override val viewType: Int
			get() = GroupEntryType.JOIN_ADD_GROUP.ordinal
	}

	class EmptyItem : RowItem {
		override val viewType: Int
			get() = GroupEntryType.EMPTY.ordinal
	}
}
