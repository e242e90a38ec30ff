/*
 * Runs CommonLoginUserSessionUseCase against a ReduxStore whose reducer only records actions. The
 * repositories are proxy fakes that log each call with its arguments. Unconfined dispatchers make
 * login finish before it returns. The test then checks the success callback, the recorded
 * repository calls and the dispatched session and user-load actions.
 */
package app.login

import app.cache2.Clearable
import app.events2.EventHandler
import app.features.IxdaVel
import app.permissions.UserPermissionsRepository
import app.session.SessionRepository
import app.state2.MainState
import app.state3.AuthAction
import app.state3.ProfileEvent
import app.user2.UserRepository
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedLoggedUser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.UserParser.SerializedUser
import errorreporting.Logger
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parental.ParentalControlStatus
import redux.Action
import redux.Reducer
import redux.ReduxStore
import redux.StateDelta

/** Sign-in with name and password, through the use case and the repository calls it makes. */
@RunWith(RobolectricTestRunner::class)
class CommonLoginUserSessionUseCaseTest {

    /**
     * Each entry is a method name followed by its argument list, for example "login[kim,
     * secret1]".
     */
    private val calls = mutableListOf<String>()
    /**
     * The reducer appends every dispatched action here and returns the state unchanged.
     */
    private val actions = mutableListOf<Action>()
    private val loggedUser = SerializedLoggedUser("u1", "tok1")
    /**
     * The delta is always empty, so no subscriber is ever notified.
     */
    private val store = ReduxStore(
        MainState(),
        Reducer<MainState, MainState> { { state, action -> actions += action; state } },
        StateDelta { _, _ -> emptyList() }
    )

    /**
     * This creates a dynamic proxy for interface T that logs every call. Continuation arguments
     * are dropped, since suspend functions take one on the JVM. Appending a List to a String uses
     * its toString, so getUserById("u1") logs "getUserById[u1]".
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            calls += m.name + (args ?: emptyArray<Any?>()).filter { it !is kotlin.coroutines.Continuation<*> }
            // Answers are chosen by method name only. Returning a value directly makes a suspend
            // call complete without suspending.
            answer(m.name)
        } as T

    /**
     * Both parental flags are true; isParentEmailCaptured should reach the loaded user.
     */
    private val status = object : ParentalControlStatus {
        override val isParentEmailCaptured = true
        override val isRequired = true
    }
    /**
     * This is a fixed clock, so any time the use case reads is constant.
     */
    private val clock = object : CalendarUtils {
        override fun getDayOfMonth() = 1
        override fun getCurrentTimeMillis() = 5L
        override val month = 1
        override fun getDurationMillis(startMilliseconds: Long, endMilliseconds: Long) = 0L
    }

    @Test
    fun loginStartsTheSessionLoadsTheUserAndItsPermissions() {
        val useCase = CommonLoginUserSessionUseCase(
            store,
            fake<UserRepository> { if (it == "getIsGraduated") true else SerializedUser(id = "u1", name = "kim") },
            CoroutineScope(Dispatchers.Unconfined), clock, Dispatchers.Unconfined,
            fake<SessionRepository> { if (it == "login") loggedUser else Unit },
            object : Clearable { override fun clear() { calls += "clear" } },
            object : Logger { override fun log(tag: String, message: String, stackTrace: String?, throwable: Throwable) = throw throwable },
            fake<UserPermissionsRepository> { if (it == "getParentalControlStatus") status else null },
            EventHandler { calls += "attribution" },
            fake<IxdaVel> { false },
        )
        var done = false
        useCase.setOnSuccess { done = true }

        useCase.login("kim", "secret1")

        assertTrue(done)
        // containsAll checks that each call happened, not their order. The second argument passed
        // to both permission calls is true.
        assertTrue(calls.containsAll(listOf("login[kim, secret1]", "getUserById[u1]", "getIsGraduated[u1]",
            "getParentalControlStatus[u1, true]", "getAllPermissions[u1, true]", "attribution")))
        // Exactly one StartSession is dispatched, and it carries the logged user returned by the
        // session fake.
        assertEquals(AuthAction.StartSession(loggedUser), actions.filterIsInstance<AuthAction.StartSession>().single())
        val loaded = actions.filterIsInstance<ProfileEvent.UserLoad.UserLoadSuccess>().single()
        assertEquals("u1", loaded.userId)
        // The loaded user's parentalEmailCaptured matches isParentEmailCaptured on the fake
        // status.
        assertEquals(true, loaded.user.parentalEmailCaptured)
    }
}
