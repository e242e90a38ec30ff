package app.reducer

import app.alerts.model.LoggedUser
import app.state2.SessionState
import app.state3.AuthAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The session state's rules: an attempt starts processing, a started session replaces the state,
 * a failure ends processing with its error, and anything else leaves the state as it is.
 */
class LoadingReducerTest {

    private val user = object : LoggedUser {
        override val id = "u1"
        override val name = "ana"
    }

    @Test
    fun loginAttemptThenSessionGivesTheLoggedUser() {
        val failed = SessionState(error = IllegalStateException("old"))

        val started = LoadingReducer(failed, AuthAction.StartLogin("ana", "secret"))
        assertTrue(started.isProcessing)
        assertNull(started.error)

        assertEquals(SessionState(loggedUser = user), LoadingReducer(started, AuthAction.StartSession(user)))
    }

    @Test
    fun signUpAndConfirmStartProcessingToo() {
        assertTrue(LoadingReducer(SessionState(), AuthAction.StartSignUp("ana", "secret")).isProcessing)
        assertTrue(LoadingReducer(SessionState(), AuthAction.Confirm).isProcessing)
    }

    @Test
    fun failureEndsProcessingAndKeepsTheUser() {
        val error = RuntimeException("banned")
        val state = LoadingReducer(SessionState(loggedUser = user, isProcessing = true), AuthAction.FailedToStartSession(error))

        assertEquals(SessionState(loggedUser = user, error = error, isProcessing = false), state)
    }

    @Test
    fun otherActionsLeaveTheSameState() {
        val state = SessionState(loggedUser = user)
        assertSame(state, LoadingReducer(state, AuthAction.LoginFailed(RuntimeException())))
        assertSame(state, LoadingReducer(state, AuthAction.Logout))
    }
}
