/*
 * Contract for a profile screen's view model: store-backed user loading, state subscription and
 * current-user queries, with username lookups answered through a callback.
 */
package app.profile

import app.alerts.model.User2 as User
import app.state2.ProfileState

interface ProfileViewModel {

    fun requestUser(userId: String)

    fun subscribe(userId: () -> String, callback: (ProfileState) -> Unit)

    fun unsubscribe()

    fun isLoggedIn(): Boolean

    fun isBlocked(userId: String): Boolean

    fun isVerified(): Boolean

    fun getCurrentUserId(): String?

    fun loadProfile(userId: String)

    fun getUser(username: String, callback: (User?) -> Unit)

    fun storeUser(user: User)

}
