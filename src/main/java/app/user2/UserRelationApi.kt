/*
 * Declares suspend calls for reporting, blocking, and following or unfollowing another user by id.
 */
package app.user2

interface UserRelationApi {
    suspend fun reportUser(userId: String, reportedUserId: String)
    suspend fun blockUser(userId: String, blockedUserId: String)

    suspend fun followUser(userId: String, friendId: String, isFollow: Boolean)
}
