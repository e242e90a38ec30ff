package app.feed4

import android.net.Uri
import app.alerts.model.Group
import app.alerts.model.Tag
import app.res.RewardIds

/**
 * While isLoading is true, groups is ignored and the list always shows exactly five placeholders.
 */
data class GroupSquareCarouselViewState(
    val groups: List<Group>,
    val isLoading: Boolean,
) : ListSection {

    companion object {}

    // Its builder gives it no id; like EmptySquareCarouselViewState it has the empty one.
    override val id: String = ""

    // While loading, five shimmer placeholders stand in for the groups.
    override val items: List<ListSection.ListItem> =
        if (isLoading) (0..4).map { ShimmerItem }
        else groups.map { Item(it) }

    /**
     * Every placeholder is this single object, so all five share the id "Shimmer".
     */
    object ShimmerItem : ListSection.ListItem.ListHeaderItem {

        private const val SHIMMER_ID = "Shimmer"
        override val id = SHIMMER_ID
    }

    data class Item(
        val group: Group,
    ) : ListSection.ListItem.ListItemContent {

        override val id = group.id
        override val data: Any = group
        /**
         * Null when the group has no imageUrl, so no icon is set.
         */
        override val icon = group.imageUrl?.let { Uri.parse(it) }
        override val padding = RewardIds.groupSquarePadding
        /**
         * Carousel squares never carry an action.
         */
        override val action: Tag? = null
    }
}
