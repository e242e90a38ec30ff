/*
 * Describes a paged friends list, where each item is either a Friend wrapping a user with its
 * follow-button visibility or a shimmer placeholder with a fixed id.
 */
package app.viewstate

import app.alerts.model.User2 as User
import app.feed.model.EngagementCounted
import app.feed.model.MediaUriSource
import app.feed.model.NameSource
import app.feed.model.ReactableItem

interface FriendsViewState {
    val items: List<FriendItem>
    val hasMore: Boolean
    val itemCount: Int

    sealed class FriendItem {
        abstract val id: String

        data class Friend(
            val user: User,
            val followButtonVisibility: Int
        ) : FriendItem(), EngagementCounted, MediaUriSource, ReactableItem, NameSource {
            override val id: String = user.id
            override val content: User get() = user
            /**
             * Both content accessors return the same wrapped user, so callers of either one get
             * the same object.
             */
            override fun getContent2(): User = user
            override val isLikeable: Boolean
                get() = with(ReactableItem.ReactableItemDefaults) { isLikeEnabled() }
        }

        object ShimmerFriendItem : FriendItem() {
            private const val SHIMMER_ID = "shimmer-id"
            override val id: String = SHIMMER_ID
        }
    }
}
