/*
 * Suspending contract for sending a user id and retrieving shaking users.
 */
package app.shaking

import app.alerts.model.User2

interface ShakingUserService {
    suspend fun sendShakingUser(userId: String)
    suspend fun getShakingUsers(): List<User2>
}
