/*
 * Models the rows of a groups list. A section holds entries, and each entry is a group row, a
 * per-tab header row or a loading placeholder. Group rows derive owner, privacy and avatar fields
 * from the Group and the logged-in user id, and build a member-count label with a colored owner
 * prefix. Header rows pick their title by tab, and once the own-groups tab has loaded they color
 * the count part of its title. Both label builders need Resources and a Theme to resolve strings
 * and the highlight color.
 */
package app.groups2

import android.content.res.Resources
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.res.ResourcesCompat
import app.alerts.model.Group
import app.state2.GroupsTab
import app.viewstate.TextItemViewState
import fl.Colors
import fl.ResourceIds2

sealed interface GroupListContent {
	
	val items: List<GroupListSection>
	
	/**
	 * Every entry has a string id. GroupItem takes the group's id, a Header gets its id from its
	 * caller, and ShimmerEntry returns one fixed value.
	 */
	sealed class GroupListEntry {
		
		abstract val id: String

		// The factory passes its isTrendingTab argument into the Header's isLoading slot, so a
		// true value gives the plain title with no count.
		companion object {
			/** A tab's header row: its title, and its group count once loaded. */
			fun HeaderEntry(id: String, tab: GroupsTab, isTrendingTab: Boolean, groupCount: Int): Header =
				Header(id, tab, isTrendingTab, groupCount)
		}
		
		data class GroupItem(
			val group: Group,
			val loggedUserId: String,
			val showJoinButton: Boolean,
		) : GroupListEntry() {
			
			override val id: String = group.id
			val avatarUri: Uri? = group.avatarUrl?.let { Uri.parse(it) }
			val avatarUrl: String? = if (avatarUri == null) group.avatarUrl else null
			/**
			 * Compares the logged-in user id with the group's owner id, and this decides whether
			 * buildLabel adds the owner prefix.
			 */
			val isOwner: Boolean = (loggedUserId == group.ownerId)
			val isPrivate: Boolean = (group.isPrivate)
			val isActive: Boolean = (group.isActive)
			
			/**
			 * The label is the optional owner prefix followed by the formatted member count, and
			 * only the prefix gets the theme's highlight color.
			 */
			fun buildLabel(
				resources: Resources,
				theme: Resources.Theme
			): SpannableString {
				val prefix = if (isOwner) {
					"${resources.getString(ResourceIds2.group_owner_label)} "
				}
				else {
					""
				}
				// The prefix length, trailing space included, marks where coloring stops. For a
				// non-owner it is 0, so the span covers no characters. For example, a
				// six-character prefix colors indices 0 to 5.
				val startIndex: Int = prefix.length
				val label = "$prefix${resources.getString(ResourceIds2.group_members_count, group.memberCount)}"
				val spannable: SpannableString = SpannableString(label)
				val foregroundColor: ForegroundColorSpan = ForegroundColorSpan(
					ResourcesCompat.getColor(
						resources,
						Colors.groups_highlight,
						theme
					)
				)
				spannable.setSpan(
					/* what = */
					foregroundColor,
					/* start = */
					0,
					/* end = */
					startIndex,
					/* flags = */
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
				)
				return spannable
			}
		}
		
		data class Header(
			override val id: String,
			val groupType: GroupsTab,
			private val isLoading: Boolean,
			private val groupCount: Int,
		) : GroupListEntry(), TextItemViewState {
			
			/**
			 * Only the own-groups tab shows a count, and every other tab shows one fixed string.
			 * The when covers every GroupsTab value, so a new tab value needs a branch here and in
			 * canJoin.
			 */
			override fun buildSpannable(
				resources: Resources,
				theme: Resources.Theme
			): SpannableString {
				return when (groupType) {
					GroupsTab.MyGroups    -> buildTitle(resources, theme)
					GroupsTab.Official    -> SpannableString(resources.getString(ResourceIds2.groups_header_official))
					GroupsTab.Trending    -> SpannableString(resources.getString(ResourceIds2.groups_header_trending))
					GroupsTab.InitialGroups -> SpannableString(resources.getString(ResourceIds2.groups_header_initial))
				}
			}
			
			/**
			 * Joining is offered on the Official and Trending tabs only, and isActive reports this
			 * same value.
			 */
			val canJoin: Boolean = when (groupType)  {
				GroupsTab.MyGroups, GroupsTab.InitialGroups -> false
				GroupsTab.Official, GroupsTab.Trending -> true
			}
			
			override val isActive: Boolean get() = canJoin
			override val data: Any = groupType
			override val isVisible: Boolean = true
			
			private fun buildTitle(
				resources: Resources,
				theme: Resources.Theme,
			): SpannableString {
				val myGroupsLabel = resources.getString(ResourceIds2.groups_header_title)
				// While loading, the title has no count, so nothing is colored.
				if (isLoading) {
					return SpannableString(myGroupsLabel)
				}
				// Upper limit shown next to the group count
				val total = 30
				val countWithSlashLabel = resources.getString(ResourceIds2.groups_header_count, groupCount, total)
				val title = resources.getString(
					ResourceIds2.groups_header_title_with_count,
					myGroupsLabel,
					countWithSlashLabel
				)
				// The span covers the first occurrence of the count label in the full title, found
				// with indexOf. With groupCount 5, the colored part is whatever the count format
				// produces for 5 and 30.
				val spannable = SpannableString(title)
				spannable.setSpan(
					/* what = */
					ForegroundColorSpan(
						ResourcesCompat.getColor(
							resources,
							Colors.groups_highlight,
							theme
						)
					),
					/* start = */
					title.indexOf(countWithSlashLabel),
					/* end = */
					title.indexOf(countWithSlashLabel) + countWithSlashLabel.length,
					/* flags = */
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
				)
				return spannable
			}
		}
		
		// A single shared object with one fixed id, so every placeholder row has the same id.
		object ShimmerEntry : GroupListEntry() {
			
			private const val shimmerId = "shimmer-id"
			
			override val id: String
				get() = shimmerId
		}
	}
}
