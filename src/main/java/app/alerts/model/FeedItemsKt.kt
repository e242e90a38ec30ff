package app.alerts.model

import app.copy.withRejam
import app.copy.withUser

/**
 * Returns a wrapper whose post reports feedItemId instead of its own. Both post and isEnabled are
 * read once when the wrapper is built.
 */
fun PostWrapper.withFeedItemId(feedItemId: String): PostWrapper {
    return object : PostWrapper {
        override val post: Post = FeedItemCopy(
            this@withFeedItemId,
            feedItemId
        )
        override val isEnabled: Boolean = this@withFeedItemId.isEnabled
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
                        override val userId: String = item.userId
                        override val feedItemId: String = item.feedItemId
                        override val creationTime: Long = item.creationTime
                        override val parentId: String? = item.parentId
                        override val text: String = item.text
                        override val attachment: Attachment? = item.attachment
                        override val likeCount: Int = item.likeCount
                        override val isPinned: Boolean = item.isPinned
                        // The user comes from the map, not from the item. A userId missing from
                        // the map gives null even if the item had a user.
                        override val user: User2? = withUsers[item.userId]
                        override val status: String = item.status
                        override val reactions: List<Media> = item.reactions
                        override val linkUrl: String? = item.linkUrl
                        override val replyToId: String? = item.replyToId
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
            override val users: Map<String, User2?> = withUsers
            override val items: List<FeedItem> = feedItems
                .map { item ->
                    item.withUser(withUsers[item.userId])
                        .withRejam(item.rejam?.withUser(withUsers[item.rejam?.userId]))
                }
        }
    }
