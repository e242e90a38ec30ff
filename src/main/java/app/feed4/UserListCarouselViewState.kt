package app.feed4

import android.net.Uri
import app.feed.model.EngagementCounted
import app.feed4.GridSection.GridItem
import app.feed4.GridSection.GridItem.GridCardItem
import app.feed4.GridSection.GridItem.GridSpacerItem
import app.feed4.GridSection.GridSize
import com.mivolor.pj.mobile.common.shared.models.pojos.User
import designsystem.R

/**
 * Grid section of user cards, shown as placeholders while loading.
 */
data class UserListCarouselViewState(
    private val users: List<User>,
    override val size: GridSize,
    val isLoading: Boolean,
) : GridSection {

    companion object {
        const val MAX_ITEMS = 8
    }

    override val items: List<GridItem> =
        if (isLoading) {
            // Seven shimmer placeholders while the users load.
            (0..6).map { Shimmer(size) }
        } else {
            // One card per user, in list order. An empty list gives an empty section.
            users.map { Item(it, size) }
        }

    data class Item(
        override val user: User,
        val size: GridSize,
    ) : GridCardItem, EngagementCounted {
        override val data: User = user

        override val id = user.id

        /**
         * Prefers the feed cover, then the feed link. It is null when the user has no feed or
         * neither value is set.
         */
        override val icon =
            (user.feed?.coverUrl
                ?: user.feed?.link?.url)?.let { Uri.parse(it) }

        /**
         * The span is a dimension resource id picked by grid size, so both sizes must stay
         * covered.
         */
        override val span =
            when (size) {
                GridSize.SMALL -> R.dimen.avatar_nano
                GridSize.MEDIUM -> R.dimen.avatar_micro
            }

        override val placeholderRes = R.drawable.avatar_placeholder
        override val text = user.name.orEmpty()

        override val countLabelRes: Int
            get() = countLabelResource

        private val countLabelResource: Int =
            countLabel

        override val isSelected = countLabel != R.drawable.no_count_label
        override val titleRes = R.string.user_item_title
        override val subtitleRes = R.string.user_item_subtitle
        override val tintRes = R.color.user_item_tint
        override val badgeRes = R.drawable.user_item_badge
        /**
         * Only verified users are enabled.
         */
        override val isEnabled = user.isVerified
    }

    data class Shimmer(
        val size: GridSize,
    ) : GridSpacerItem {

        /**
         * All shimmers share this id, and shimmers of equal size compare equal as data classes.
         */
        override val id = "Shimmer"
        override val span =
            when (size) {
                GridSize.SMALL -> R.dimen.avatar_nano
                GridSize.MEDIUM -> R.dimen.avatar_micro
            }
    }
}
