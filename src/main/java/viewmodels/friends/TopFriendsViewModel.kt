/*
 * Declares the operations a top-friends screen uses: store subscription, session begin and end
 * markers, loading, and adding or deleting single top friends for a user.
 */
package viewmodels.friends

import app.alerts.model.User2
import app.state2.TopFriendsState

interface TopFriendsViewModel  {
    fun unsubscribe()

    fun subscribe(getUserId: () -> String, success: (TopFriendsState) -> Unit)

    fun setTopFriendsUpdated(userId: String)

    fun deleteTopFriend(userId: String, friendId: String)

    fun loadTopFriends(userId: String)

    fun addTopFriend(userId: String, friend: User2)

    fun clearTopFriends(userId: String)
}
