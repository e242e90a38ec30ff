package app.friends.repository

import app.di.ComposerFactory
import app.di.ObservableUserStateFactory
import app.di.SecondaryUserListApiProvider
import app.di.UserListApiProvider
import app.errors.ApiErrorException
import app.friends.api.CommonTopFriendsApi
import app.friends.api.CommonUpdateTopFriendsApi
import backend.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Top friends over the backend stand-in, through the repository as the component builds it. */
@RunWith(RobolectricTestRunner::class)
class CommonFriendsRepositoryTest {

    @get:Rule val server = BackendRule()

    /**
     * Each call builds a fresh repository over a connection carrying the given session token, so
     * one test can act as several users.
     */
    private fun repository(token: String): FriendsRepository {
        val connection = server.connection(token)
        return ComposerFactory.provide(
            CommonTopFriendsApi(connection, ObservableUserStateFactory.create()),
            CommonUpdateTopFriendsApi(connection),
            UserListApiProvider.provide(connection, ObservableUserStateFactory.create()),
            SecondaryUserListApiProvider.provide(connection, ObservableUserStateFactory.create()),
        )
    }

    @Test
    fun topFriendsReadBackInTheOrderLastSet() = runBlocking {
        val ann = server.signUp("ann_1")
        val bob = server.signUp("bob_2")
        val carl = server.signUp("carl_3")
        val friends = repository(ann.token)

        friends.updateTopFriends(ann.id, listOf(carl.id, bob.id))
        assertEquals(listOf(carl.id, bob.id), friends.getTopFriends(ann.id).map { it.id })

        // Replacing the list with a shorter one drops carl. Reading it through bob's session shows
        // another user sees the same list.
        friends.updateTopFriends(ann.id, listOf(bob.id))
        assertEquals(listOf(bob.id), repository(bob.token).getTopFriends(ann.id).map { it.id })
    }

    @Test
    fun anotherUsersSessionCannotSetThem() = runBlocking {
        val ann = server.signUp("ann_1")
        val bob = server.signUp("bob_2")
        repository(ann.token).updateTopFriends(ann.id, listOf(bob.id))

        // bob's session may not set ann's top friends, so the update is rejected with
        // ApiErrorException.
        assertThrows(ApiErrorException::class.java) {
            runBlocking { repository(bob.token).updateTopFriends(ann.id, listOf(bob.id, ann.id)) }
        }
        // The rejected write left ann's list exactly as she last set it.
        assertEquals(listOf(bob.id), repository(ann.token).getTopFriends(ann.id).map { it.id })
    }
}
