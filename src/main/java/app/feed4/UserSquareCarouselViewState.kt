/*
 * Turns a list of users into a list section. While loading it shows shimmer placeholders, and
 * otherwise one square item per user, so an empty user list that is not loading gives no items.
 */
package app.feed4

import android.net.Uri
import app.alerts.model.Tag
import app.alerts.model.User2
import app.feed4.ListSection.ListItem
import app.feed4.ListSection.ListItem.ListHeaderItem
import app.feed4.ListSection.ListItem.ListItemContent
import app.resources.RewardIds

data class UserSquareCarouselViewState(
    private val users: List<User2>,
    val isLoading: Boolean
) : ListSection {

    /**
     * A single object, so every placeholder in the loading list is the same instance with the id
     * Shimmer.
     */
    object ShimmerItem : ListHeaderItem {
        override val id: String = "Shimmer"
    }

    data class Item(
        private val user: User2
    ) : ListItemContent {
        override val id: String = user.id
        override val data: Any = user
        /**
         * The icon is null when the user has no profile image or that image has no source.
         */
        override val icon: Uri? = user.profileImage?.imageSrc?.let { Uri.parse(it) }
        override val action: Tag? = null
        override val padding: Int = RewardIds.USER_ITEM
    }

    // Its builder gives it no id; like EmptySquareCarouselViewState it has the empty one.
    override val id: String = ""

    // Five shimmer placeholders are shown while loading.
    override val items: List<ListItem> =
        if (isLoading) List(5) { ShimmerItem } else users.map { Item(it) }

    companion object {
        const val MAX_ITEMS = 8
    }
}
