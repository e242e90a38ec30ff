/*
 * Declares the suspend operations on a user's account: username checks and edits, bio, profile
 * colour, feed background, avatar and cover uploads, passwords, lookup and deletion. It also
 * inherits the age and graduation calls from UserAgeApi. Image and background updates return a
 * Feed, and the two lookups return User2. Every member is suspend, so it must be called from a
 * coroutine.
 */
package app.user2

import app.alerts.model.Description
import app.alerts.model.Feed
import app.alerts.model.KeyValue
import app.alerts.model.Link
import app.alerts.model.LoggedUser
import app.alerts.model.NameCheck
import app.alerts.model.User2

interface UserRepository: UserAgeApi {
    suspend fun moderateUsername(username: String): NameCheck
    suspend fun updateUsername(userId: String, username: String)
    suspend fun updateBio(userId: String, newBio: String): Description
    suspend fun getCurrentUser(token: String): User2
    suspend fun generatePassword(): String
    suspend fun forgotPassword(username: String, email: String)
    suspend fun updateFeedBackground(userId: String, sticker: Link): Feed
    suspend fun updateProfileColor(userId: String, profileColor: Int)
    suspend fun updateAvatar(withEncodedImage: String, forUserId: String, containsPhoto: Boolean): Feed
    suspend fun deleteUser(userId: String)
    suspend fun updateAvatarWithSticker(withSticker: Link, forUser: LoggedUser): Feed
    suspend fun getUserById(userId: String): User2
    /**
     * token defaults to null, so callers may leave it out.
     */
    suspend fun updatePassword(userId: String, password: String, token: String? = null)
    suspend fun updateCover(withEncodedImage: String, forUserId: String, containsPhoto: Boolean): Feed
    suspend fun generateRandomUsername(): KeyValue
}
