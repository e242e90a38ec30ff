package app.alerts.model

import app.copy.withRejam
import app.copy.withUser

/**
 * Returns a wrapper whose post reports feedItemId instead of its own. Both post and isSelected are
 * read once when the wrapper is built.
 */
fun PostWrapper.withFeedItemId(feedItemId: String): PostWrapper {
    return object : PostWrapper {
        override val post: Post = FeedItemCopy(
            this@withFeedItemId,
            feedItemId
        )
        override val isSelected: Boolean = this@withFeedItemId.isSelected
    }
}

/**
 * Rebuilds each post with its user taken from withUsers. All other fields are copied at creation.
 */
fun List<Post>.toFeedWithUsers(withUsers: Map<String, User2?>): PostResults =
    let { items ->
        object : PostResults {
            override val users: Map<String, User2?> = withUsers
            override val posts: List<Post> = items
                .map { item ->

                    object : Post {
                        override val id: String = item.id
                        override val postingUserId: String = item.postingUserId
                        override val feedItemId: String = item.feedItemId
                        override val date: Long = item.date
                        override val imageSrc: String? = item.imageSrc
                        override val text: String? = item.text
                        override val sticker: Attachment? = item.sticker
                        override val likeCount: Int = item.likeCount
                        override val selfLiked: Boolean = item.selfLiked
                        // The user comes from the map, not from the item. A postingUserId missing
                        // from the map gives null even if the item had a user.
                        override val postingUser: User2? = withUsers[item.postingUserId]
                        override val tempBase64ImageData: String? = item.tempBase64ImageData
                        override val stickerPositions: List<Media> = item.stickerPositions
                        override val backgroundColour: String? = item.backgroundColour
                        override val font: String? = item.font
                    }
                }
        }
    }

/**
 * Attaches users both to each item and to its rejam. When rejam is null, withRejam receives null.
 */
fun List<FeedItem>.toThreadWithUsers(withUsers: Map<String, User2?>): SearchMap =
    let { feedItems ->
        object : SearchMap {
            override val userDetails: Map<String, User2?> = withUsers
            override val feedItems: List<FeedItem> = feedItems
                .map { item ->
                    item.withUser(withUsers[item.postingUserId])
                        .withRejam(item.rejam?.withUser(withUsers[item.rejam?.postingUserId]))
                }
        }
    }
