/*
 * Implements FriendsRepository by forwarding each call to one injected API and returning only the
 * users list from its result. Followers and following share the UserListApi type and get the same
 * Input, so they differ only by constructor argument order. Swapping those two arguments swaps the
 * results without any compile error.
 */
package app.friends.repository

import app.alerts.model.User2
import app.friends.api.TopFriendsApi
import app.friends.api.UpdateTopFriendsApi
import follow.usecases.UserListApi

class CommonFriendsRepository(
    private val topFriendsApi: TopFriendsApi,
    private val updateTopFriendsApi: UpdateTopFriendsApi,
    private val followersApi: UserListApi,
    private val followingApi: UserListApi,
) : FriendsRepository {

    override suspend fun getTopFriends(userId: String): List<User2> {
        return topFriendsApi.execute(userId).users
    }

    override suspend fun updateTopFriends(userId: String, friends: List<String>) {
        updateTopFriendsApi.execute(
            UpdateTopFriendsApi.Input(userId, friends)
        )
    }

    override suspend fun getFollowers(userId: String, lastId: String): List<User2> {
        return followersApi.execute(
            UserListApi.Input(userId, lastId)
        ).users
    }

    override suspend fun getFollowing(userId: String, lastId: String): List<User2> {
        return followingApi.execute(
            UserListApi.Input(userId, lastId)
        ).users
    }
}
