/*
 * Declares the operations a followers screen uses: store subscription, reading and changing follow
 * mode, follower removal, and asynchronous loading of follower and following lists.
 */
package viewmodels.friends

import app.state2.FollowersState

interface FollowersViewModel {
    fun unsubscribe()

    fun subscribe(getUserId: () -> String, success: (FollowersState) -> Unit)

    fun updateFollowMode(userId: String, followMode: FollowersState.FollowMode)

    fun removeFollower(userId: String)

    fun loadFollowers(userId: String)

    fun getFollowMode(userId: String): FollowersState.FollowMode

    fun loadFollowing(userId: String)
}
