/*
 * Lays out a carousel of groups as a grid section. While loading, it shows a fixed run of shimmer
 * placeholders instead of the groups; afterwards it shows one card per group, in list order. The
 * grid size picks the span for shimmers and the row count for cards. Equality and hashing cover
 * the group list, size and loading flag.
 */
package app.feed4

import android.net.Uri
import app.feed4.GridSection.GridItem
import app.alerts.model.Group
import resources.Colors
import resources.DimenRes
import resources.ResourceIds2
import resources.RewardIds

class GroupListCarouselViewState(
    private val groups: List<Group>,
    override val size: GridSection.GridSize,
    val isLoading: Boolean) : GridSection {
    // Its builder gives it no id; the section's own id names it in the gallery.
    override val id: String = ""

    /**
     * 0..6 is inclusive, so loading always yields seven shimmers and ignores the groups, even when
     * the list is not empty.
     */
    override val items = (if(isLoading) {
        (0..6).map { Shimmer(size) }
    }else{
        groups.map { Item(it,size) }
    })

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupListCarouselViewState) return false

        if (groups != other.groups) return false
        if (size != other.size) return false
        if (isLoading != other.isLoading) return false

        return true
    }

    override fun hashCode(): Int {
        var result = groups.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + if (isLoading) 1 else 0
        return result
    }

    override fun toString(): String {
        return "GroupListCarouselViewState(groups=$groups, size=$size, isLoading=$isLoading)"
    }

    companion object

    class Shimmer(
        val size: GridSection.GridSize
    ) : GridItem.GridSpacerItem {
        /**
         * Every shimmer shares this id, and equality depends only on size, so all seven shimmers
         * in one list are equal to each other.
         */
        override val id = "Shimmer"
        /**
         * With no else branch, this when must name every GridSize; Item.rowCount makes the same
         * choice.
         */
        override val span = when(size){
            GridSection.GridSize.SMALL -> DimenRes.small
            GridSection.GridSize.MEDIUM -> DimenRes.medium
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Shimmer) return false

            return size == other.size
        }

        override fun hashCode(): Int {
            return size.hashCode()
        }

        override fun toString(): String {
            return "Shimmer(size=$size)"
        }
    }

    class Item(
        private val group: Group,
        val size: GridSection.GridSize
        ) : GridItem.GridCardItem {

        override val data = group
        override val id = group.id
        /**
         * Null when the group has no imageSrc; otherwise the string is parsed as it is.
         */
        override val icon = if(group.imageSrc != null) Uri.parse(group.imageSrc) else null
        override val rowCount = when(size){
            GridSection.GridSize.SMALL -> DimenRes.small
            GridSection.GridSize.MEDIUM -> DimenRes.medium
        }
        override val padding = RewardIds.itemPadding
        override val text = group.name
        override val columnCount = RewardIds.groupAccent
        /**
         * Only official groups are selectable, and only groups whose isMember flag is set are
         * visible.
         */
        override val isSelectable = group.isOfficial
        override val maxWidth = ResourceIds2.itemMaxWidth
        override val minWidth = ResourceIds2.itemMinWidth
        override val spanSize = Colors.gridItem
        override val elevation = RewardIds.itemElevation
        override val isVisible = group.isMember

        /**
         * Two cards for the same group at different sizes are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false

            if (group != other.group) return false
            if (size != other.size) return false

            return true
        }

        override fun hashCode(): Int {
            var result = group.hashCode()
            result = 31 * result + size.hashCode()
            return result
        }

        override fun toString(): String {
            return "Item(group=$group, size=$size)"
        }
    }
}
