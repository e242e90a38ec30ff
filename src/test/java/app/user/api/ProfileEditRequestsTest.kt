/*
 * Sends three profile edits through their API classes over a Connection that records each request
 * and answers "{}". It checks the method, path and body fields each edit builds. It also checks
 * that an empty user id throws MissingUserIdException before any request is recorded.
 */
package app.user.api

import app.errors.MissingUserIdException
import app.network2.Connection
import app.username.UpdateUsernameApi
import app.username.UpdateUsernameUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileEditRequestsTest {

    /**
     * Collects every request. JUnit's fresh instance per test makes it start empty in each test.
     */
    private val sent = mutableListOf<Connection.Request>()

    private val connection = object : Connection {
        override suspend fun connect(request: Connection.Request): String {
            sent.add(request)
            return "{}"
        }
    }

    @Test
    fun profileEditsReachTheUsersOwnPaths() = runBlocking {
        UpdateProfileColorApi2(connection).execute(UpdateProfileColorApi.UpdateProfileColorInput("u1", 5))
        UpdateUsernameApi(connection).execute(UpdateUsernameUseCase.UpdateUsernameInput("u1", "sam_42"))
        CommonDeleteUserApi(connection).execute(DeleteUserApi2.DeleteUserInput("u1"))

        // The order matches the execute calls, because each one finishes inside runBlocking before
        // the next begins.
        assertEquals(
            listOf(
                Connection.RequestMethod.PUT to "/users/u1/profileColour",
                Connection.RequestMethod.POST to "/users/u1/changeUsername",
                Connection.RequestMethod.DELETE to "/users/u1",
            ),
            sent.map { it.method to it.path }
        )
        // Body fields are checked only for the colour and username requests. The delete request's
        // body is not checked.
        assertEquals(mapOf("profileColour" to 5), sent[0].bodyFields)
        assertEquals(mapOf("username" to "sam_42"), sent[1].bodyFields)
    }

    @Test
    fun anEmptyUserIdIsRefusedBeforeAnythingIsSent() = runBlocking {
        // Suspend lambdas let a single loop run each call and catch its exception separately.
        val calls = listOf<suspend () -> Unit>(
            { UpdateProfileColorApi2(connection).execute(UpdateProfileColorApi.UpdateProfileColorInput("", 5)) },
            { UpdateUsernameApi(connection).execute(UpdateUsernameUseCase.UpdateUsernameInput("", "sam")) },
            { CommonDeleteUserApi(connection).execute(DeleteUserApi2.DeleteUserInput("")) },
        )
        calls.forEach { call ->
            try {
                call()
                // fail throws an AssertionError, which the MissingUserIdException catch does not
                // catch. So any call that returns normally ends the test with a failure.
                fail("expected MissingUserIdException")
            } catch (expected: MissingUserIdException) {
            }
        }
        // None of the three calls reached the connection before throwing.
        assertTrue(sent.isEmpty())
    }
}
