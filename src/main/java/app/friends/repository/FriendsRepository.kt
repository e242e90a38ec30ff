/*
 * Declares the suspending friend-list operations; follower and following lookups take a user id
 * and a lastId.
 */
package app.friends.repository

import app.alerts.model.User2

interface FriendsRepository {
    suspend fun getFollowing(userId: String, lastId: String): List<User2>

    suspend fun updateTopFriends(userId: String, friends: List<String>)

    suspend fun getFollowers(userId: String, lastId: String): List<User2>

    suspend fun getTopFriends(userId: String): List<User2>
}
