/*
 * Feeds AuthAction values to LoadingReducer, a function from SessionState and an action to a new
 * SessionState, and checks the processing, error and logged-user fields.
 */
package app.reducer

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.alerts.model.LoggedUser
import app.state2.SessionState
import app.state3.AuthAction
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

@RunWith(RobolectricTestRunner::class)
class LoadingReducerTest {

    /**
     * A LoggedUser proxy that equals only itself, so state equality on loggedUser compares by
     * identity; every other method returns null.
     */
    private val user = Proxy.newProxyInstance(
        LoggedUser::class.java.classLoader, arrayOf(LoggedUser::class.java)
    ) { proxy, method, args -> if (method.name == "equals") proxy === args?.get(0) else null } as LoggedUser

    @Test
    fun loginStartsProcessingAndAStartedSessionHoldsTheUser() {
        val failed = SessionState(error = IllegalStateException("earlier"))

        // Starting a login sets processing and clears the earlier error.
        val started = LoadingReducer(failed, AuthAction.StartLogin("sam", "secret"))
        assertTrue(started.isProcessing)
        assertNull(started.error)

        // StartSession stores this exact user and ends processing.
        val session = LoadingReducer(started, AuthAction.StartSession(user))
        assertSame(user, session.loggedUser)
        assertFalse(session.isProcessing)
    }

    @Test
    fun aFailedSessionKeepsItsErrorAndStopsProcessing() {
        val error = RuntimeException("offline")

        // FailedToStartSession keeps the same error instance and ends processing.
        val state = LoadingReducer(SessionState(isProcessing = true), AuthAction.FailedToStartSession(error))

        assertFalse(state.isProcessing)
        assertSame(error, state.error)
    }

    @Test
    fun otherActionsLeaveTheStateAlone() {
        val state = SessionState(isProcessing = true)
        // Back returns the same state instance.
        assertSame(state, LoadingReducer(state, AuthAction.Back))
        // For LoginFailed the state is checked only by equality, not by identity.
        assertEquals(state, LoadingReducer(state, AuthAction.LoginFailed(RuntimeException())))
    }
}
