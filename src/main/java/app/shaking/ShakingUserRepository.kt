/*
 * Implements ShakingUserService by handing each call to its own use case. Sending wraps the user
 * id in an input object, and fetching passes Unit and returns the use case's list unchanged.
 */
package app.shaking

import app.alerts.model.User2
import app.shake.SendShakingUsersApi
import app.shake.ShakingUsersApi

class ShakingUserRepository(
    private val getShakingUsersApi: ShakingUsersApi,
    private val sendShakingUserApi: SendShakingUsersApi,
) : ShakingUserService {
    override suspend fun sendShakingUser(userId: String) {
        sendShakingUserApi.execute(SendShakingUsersApi.ShakingUserInput(userId))
    }

    override suspend fun getShakingUsers(): List<User2> {
        return getShakingUsersApi.execute(Unit)
    }
}
