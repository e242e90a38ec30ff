/*
 * Holds the redux feed actions; Like passes its own feedItemId and postingUserId to the sealed
 * parent's private fields, next to optional group context.
 */
package app.state3

import redux.Action

sealed class FeedAction(private val feedItemId: String, private val postingUserId: String) : Action {

    data class Like(
            val tags: String,
            val groupId: String?,
            val groupName: String?,
            val groupJoinedAt: Long?,
            val groupCategory: String?,
            val feedItemId: String,
            val postingUserId: String) : FeedAction(feedItemId, postingUserId)
}
