/*
 * Builds the grid items of a user carousel: one card per user, or seven shimmer spacers while
 * loading, each sized by the section's GridSize. Item maps user fields onto grid card properties,
 * mostly to fixed resource ids, and takes its icon from the user's profile image.
 */
package app.feed4

import android.net.Uri
import app.feed.model.EngagementCounted
import app.feed4.GridSection.GridItem
import app.feed4.GridSection.GridItem.GridCardItem
import app.feed4.GridSection.GridItem.GridSpacerItem
import app.feed4.GridSection.GridSize
import app.alerts.model.User2 as User
import designsystem.R

// The user model carries these under other names: the profile image, its sticker link, the
// verified (e-mail set) flag.
private val User.feed get() = profileImage
private val app.alerts.model.Feed.coverUrl get() = imageSrc
private val app.alerts.model.Feed.link get() = sticker
private val User.isVerified get() = isEmailSet

data class UserListCarouselViewState(
    private val users: List<User>,
    override val size: GridSize,
    val isLoading: Boolean,
) : GridSection {
    // Its builder gives it no id; the section's own id names it in the gallery.
    override val id: String = ""

    companion object {
        const val MAX_ITEMS = 8
    }

    override val items: List<GridItem> =
        if (isLoading) {
            // Seven shimmer placeholders while the users load.
            (0..6).map { Shimmer(size) }
        } else {
            // Every user becomes one Item, in list order, and all items share the section's size.
            users.map { Item(it, size) }
        }

    data class Item(
        override val content: User,
        val size: GridSize,
    ) : GridCardItem, EngagementCounted {
        private val user = content
        override val data: User = user

        override val id = user.id

        /**
         * The icon prefers the profile image's cover URL, then its sticker link's URL; if there is
         * no profile image or both are null, icon is null.
         */
        override val icon =
            (user.feed?.coverUrl
                ?: user.feed?.link?.url)?.let { Uri.parse(it) }

        /**
         * This when has no else, so adding a GridSize value stops it and the matching one in
         * Shimmer from compiling until both are extended.
         */
        override val rowCount =
            when (size) {
                GridSize.SMALL -> R.dimen.avatar_nano
                GridSize.MEDIUM -> R.dimen.avatar_micro
            }

        override val padding = R.drawable.avatar_placeholder
        override val text = user.name.orEmpty()

        /**
         * This is a getter, so it reads countLabelResource on every access instead of being stored
         * at construction like isSelectable.
         */
        override val columnCount: Int
            get() = countLabelResource

        override val isSelectable = countLabelResource != R.drawable.no_count_label
        override val maxWidth = R.string.user_item_title
        override val minWidth = R.string.user_item_subtitle
        override val spanSize = R.color.user_item_tint
        override val elevation = R.drawable.user_item_badge
        override val isVisible = user.isVerified
    }

    data class Shimmer(
        val size: GridSize,
    ) : GridSpacerItem {

        /**
         * Every shimmer has this same id, so the placeholders cannot be told apart by id alone.
         */
        override val id = "Shimmer"
        override val span =
            when (size) {
                GridSize.SMALL -> R.dimen.avatar_nano
                GridSize.MEDIUM -> R.dimen.avatar_micro
            }
    }
}
