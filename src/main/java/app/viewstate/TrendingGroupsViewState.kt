/*
 * Maps the trending-groups state into list items: one entry for each loaded group, followed by
 * shimmer placeholders while the trending groups are loading.
 */
package app.viewstate

import android.net.Uri
import android.view.View
import app.state2.UCGroupState
import app.state2.UCGroupsState

data class TrendingGroupsViewState(
  private val state: UCGroupsState = UCGroupsState()
) {
  private val hasTrending = state.trendingGroups.isLoading
  private val groups: List<TrendingGroupItem.TrendingGroup> =
    state.trendingGroups.groups.map { TrendingGroupItem.TrendingGroup(it) }
  private val placeholders: List<TrendingGroupItem.ShimmerTrendingGroupItem> =
    if (hasTrending) (0..10).map { TrendingGroupItem.ShimmerTrendingGroupItem } else emptyList()

  val items: List<TrendingGroupItem> = groups + placeholders

  sealed class TrendingGroupItem {
    abstract val id: String

    /**
     * Wraps one group state and uses the group's id as the list item id.
     */
    data class TrendingGroup(private val state: UCGroupState) : TrendingGroupItem() {
      private val groupId = state.group.id
      val groupName = state.group.name

      val group = state.group
      val imageUri = group.imageUrl?.let { Uri.parse(it) }
      val fallbackImage = if (imageUri == null) group.imageUrl else null
      override val id = groupId
    }

    object ShimmerTrendingGroupItem : TrendingGroupItem() {
      private const val SHIMMER_ID = "shimmer-id"
      override val id = SHIMMER_ID
    }
  }

  companion object {
    const val GONE = View.GONE
  }
}
