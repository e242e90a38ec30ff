/*
 * Gives implementers a default like action built from their tag extractor and store. Tags are
 * extracted from the description and joined into one string. A FeedAction.Like is then dispatched
 * with the post, the poster and the optional group fields.
 */
package valrelio

import app.state2.MainState
import app.state3.FeedAction
import com.mivolor.pj.mobile.common.shared.redux.Store
import text.TagExtractor
import text.TextUtils

interface ContextualEventsHandler {
    val formatter: TagExtractor
    val store: Store<MainState>

    /**
     * Group fields default to null, so a like outside a group needs only the description and the
     * two ids.
     */
    fun sendContextualLikeEvent(
        description: String,
        postingUserId: String,
        feedItemId: String,
        groupId: String? = null,
        groupName: String? =null,
        groupCategory: String? =null,
        groupJoinedAt: Long? =null
    ) {
        // The arguments are renamed here, feedItemId to postId and groupJoinedAt to joinedAtTime,
        // and dispatchLikeEvent maps them back to Like's names.
        dispatchLikeEvent(
            tags = formatter.extractTags(description),
            postUserId = postingUserId,
            postId = feedItemId,
            groupName = groupName,
            groupId = groupId,
            joinedAtTime = groupJoinedAt,
            groupCategory = groupCategory
        )
    }

    private fun dispatchLikeEvent(
        tags: List<String>,
        postUserId: String,
        postId: String,
        groupName: String?,
        groupId: String?,
        joinedAtTime: Long?,
        groupCategory: String?
    ) {
        // The tag list becomes a single string, so Like carries the joined text rather than a
        // list.
        val details = TextUtils.joinWords(tags)

        store.dispatch(
            FeedAction.Like(
                groupName = groupName,
                groupId = groupId,
                groupJoinedAt = joinedAtTime,
                groupCategory = groupCategory,
                feedItemId = postId,
                postingUserId = postUserId,
                tags = details
            )
        )
    }
}
