/*
 * Drives three session use cases against fakes and reads back what they did from two logs: calls,
 * filled by the fake repositories and a few hand-written collaborators, and actions, filled by the
 * store's reducer. The fake helper builds a java.lang.reflect.Proxy whose handler logs the method
 * name with its arguments, throws failWith for chosen methods, and otherwise returns an answer
 * picked by method name. Every dispatcher and scope is Unconfined, so each test expects its use
 * case to have finished by the time the starting call returns. JUnit makes a new instance for each
 * test, so the logs, failWith and the store start fresh every time.
 */
package app.autogen

import app.alerts.model.KeyValue
import app.auth2.SessionException
import app.cache2.Clearable
import app.events2.EventHandler
import app.features.IxdaVel
import app.permissions.UserPermissionsRepository
import app.session.SessionRepository
import app.session3.CommonCreateUserSessionUseCase
import app.session4.CommonLoadUserSessionUseCase
import app.state2.AvatarState
import app.state2.MainState
import app.state3.AuthAction
import app.state3.ProfileEvent
import app.user2.UserRepository
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedAvatarSticker
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedLoggedUser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.ImageParser.SerializedImage
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.UserParser.SerializedUser
import errorreporting.Logger
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Action
import redux.Reducer
import redux.ReduxStore
import redux.StateDelta

/** Guest, sign-up and stored-session starts, through the use cases and the repository calls they make. */
@RunWith(RobolectricTestRunner::class)
class SessionUseCasesTest {

    /**
     * Besides the proxies' name-plus-arguments entries such as "create[guest7, pw7, mod7]", the
     * Clearable adds "clear" and the EventHandler adds "attribution".
     */
    private val calls = mutableListOf<String>()
    private val actions = mutableListOf<Action>()
    private val logged = mutableListOf<Throwable>()
    /**
     * When set, the proxies throw it from create or getUserById, and the delegating repositories
     * further down throw it as well; it is read at call time, so a test sets it before starting
     * the use case.
     */
    private var failWith: Throwable? = null
    private val loggedUser = SerializedLoggedUser("u1", "tok1")

    /**
     * The reducer logs each action and returns the state unchanged, so the state stays as built
     * here; sign-up relies on its selected avatar sticker "s1", and the NullPointerException test
     * removes it.
     */
    private val store = ReduxStore(
        MainState(avatarState = AvatarState(selectedAvatar = SerializedAvatarSticker("s1", url = "http://x/s1.png"))),
        Reducer<MainState, MainState> { { state, action -> actions += action; state } },
        StateDelta { _, _ -> emptyList() }
    )

    /**
     * A suspend method reaches the handler with a trailing Continuation argument, which is dropped
     * so that the log shows only the arguments the use case passed; returning the answer directly
     * lets the suspend call complete without suspending.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            val a = (args ?: emptyArray<Any?>()).filter { it !is kotlin.coroutines.Continuation<*> }.toTypedArray()
            calls += m.name + a.toList()
            // The call is logged before it fails, so a failing create still appears in calls.
            failWith?.let { if (m.name == "create" || m.name == "getUserById") throw it }
            answer(m.name, a)
        } as T

    /**
     * getCurrentUser answers a user with id "u1", which is the userId the guest test expects in
     * UserLoadSuccess; methods with no answer listed here get Unit.
     */
    private val users = fake<UserRepository> { name, _ ->
        when (name) {
            "generateRandomUsername" -> object : KeyValue {
                override val username = "guest7"
                override val moderationToken = "mod7"
            }
            "generatePassword" -> "pw7"
            "getCurrentUser", "getUserById" -> SerializedUser(id = "u1", name = "guest7")
            "getIsGraduated" -> true
            "updateAvatarWithSticker" -> SerializedImage(sticker = SerializedAvatarSticker("s1"))
            else -> Unit
        }
    }
    private val sessions = fake<SessionRepository> { name, _ ->
        when (name) {
            "create" -> loggedUser
            "getCurrentSession" -> loggedUser
            else -> Unit
        }
    }
    private val clock = object : CalendarUtils {
        override fun getDayOfMonth() = 1
        override fun getCurrentTimeMillis() = 5L
        override val month = 1
        override fun getDurationMillis(startMilliseconds: Long, endMilliseconds: Long) = 0L
    }
    private val reset = object : Clearable { override fun clear() { calls += "clear" } }
    private val logger = object : Logger {
        override fun log(tag: String, message: String, stackTrace: String?, throwable: Throwable) { logged += throwable }
    }
    /**
     * Every flag query answers false.
     */
    private val flags = fake<IxdaVel> { _, _ -> false }
    private val attribution = EventHandler { calls += "attribution" }
    /**
     * Unconfined runs a launched coroutine on the calling thread up to its first real suspension;
     * none of these fakes suspends, so the launched work ends inside the call that starts it.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    private val autogen = AutogenUserSessionUseCase(
        store, Dispatchers.Unconfined, scope, users, clock, sessions, reset, logger, attribution, flags
    )

    @Test
    fun guestAccountIsCreatedWithARandomNameAndGeneratedPassword() {
        var done = false
        autogen.setOnSuccess { done = true }

        // create receives the name and moderation token from generateRandomUsername and the
        // password from generatePassword; the session token "tok1" from create is then used to
        // fetch the current user.
        autogen.autogenerateUser()

        assertTrue(done)
        assertTrue(calls.contains("create[guest7, pw7, mod7]"))
        assertTrue(calls.contains("getCurrentUser[tok1]"))
        assertTrue(actions.contains(AuthAction.Confirm))
        assertEquals("u1", (actions.filterIsInstance<ProfileEvent.UserLoad.UserLoadSuccess>().single()).userId)
        assertEquals(AuthAction.StartSession(loggedUser), actions.filterIsInstance<AuthAction.StartSession>().single())
        assertEquals(AuthAction.Close, actions.last())
    }

    @Test
    fun guestAccountFailureIsLoggedAndReported() {
        val boom = IllegalStateException("server down")
        failWith = boom
        var error: Throwable? = null
        // A success would leave an AssertionError here, which fails the assertSame below unless
        // the error callback then stored boom.
        autogen.setOnSuccess { error = AssertionError("success") }
        autogen.setOnError { error = it }

        autogen.autogenerateUser()

        assertSame(boom, error)
        assertEquals(listOf<Throwable>(boom), logged)
        assertTrue(actions.contains(AuthAction.FailedToStartSession(boom)))
    }

    @Test
    fun signUpCreatesTheAccountSetsThePasswordAndTheChosenAvatar() {
        val useCase = CommonCreateUserSessionUseCase(
            store, scope, Dispatchers.Unconfined, Dispatchers.Unconfined, users, clock, sessions, reset, logger, attribution, flags
        )
        var done = false
        useCase.setSuccessCallback { done = true }

        useCase.createUser("newbie", "secret1")

        assertTrue(done)
        // No username step in the state: the moderation token goes as null.
        assertTrue(calls.contains("create[newbie, secret1, null]"))
        // The password is set again for the new user id "u1", with the session token "tok1" that
        // create returned.
        assertTrue(calls.contains("updatePassword[u1, secret1, tok1]"))
        assertTrue(calls.contains("getCurrentUser[tok1]"))
        assertTrue(calls.any { it.startsWith("updateAvatarWithSticker[") })
        val image = actions.filterIsInstance<ProfileEvent.ImageUpdate.ImageUpdateSuccess>().single()
        assertEquals("s1", image.image.sticker?.id)
    }

    @Test
    fun signUpWithoutAChosenAvatarFailsBeforeCreatingTheAccount() {
        // Resetting the state removes the selected avatar, and the use case is then expected to
        // fail with a NullPointerException before any create call.
        store.reset(MainState())
        val useCase = CommonCreateUserSessionUseCase(
            store, scope, Dispatchers.Unconfined, Dispatchers.Unconfined, users, clock, sessions, reset, logger, attribution, flags
        )
        var error: Throwable? = null
        useCase.setErrorCallback { error = it }

        useCase.createUser("newbie", "secret1")

        assertTrue(error is NullPointerException)
        assertTrue(calls.none { it.startsWith("create[") })
    }

    private val permissions = fake<UserPermissionsRepository> { _, _ -> Unit }
    // SessionException is a checked Throwable, which a Proxy would wrap: thrown from a delegate instead.
    private val failingUsers = object : UserRepository by users {
        override suspend fun getUserById(userId: String) = throw failWith!!
    }
    /**
     * Built on failingUsers, so loading the stored session fails at getUserById with whatever
     * failWith holds at that moment.
     */
    private val loader = CommonLoadUserSessionUseCase(
        store, failingUsers, scope, clock, Dispatchers.Unconfined, sessions, logger, permissions, attribution, flags
    )

    @Test
    fun storedSessionRejectedByTheServerGoesToTheUserErrorCallback() {
        // A SessionException, here with forbidden set, goes to the user-error callback, and the
        // general error callback stays unused.
        failWith = SessionException(
            banned = false, duplicated = false, forbidden = true, badCredentials = false, validationError = false,
            usernameValidationError = false, passwordValidationError = false, emailNotRegistered = false, sessionMessage = null
        )
        var userError: Any? = null
        var error: Throwable? = null
        loader.setOnUserError { userError = it }
        loader.setOnError { error = it }

        loader.loadUser()

        assertSame(failWith, userError)
        assertNull(error)
    }

    @Test
    fun otherFailuresLoadingTheSessionGoToTheErrorCallback() {
        // Any other throwable from getUserById goes to the general error callback instead.
        failWith = RuntimeException("offline")
        var userError: Any? = null
        var error: Throwable? = null
        loader.setOnUserError { userError = it }
        loader.setOnError { error = it }

        loader.loadUser()

        assertSame(failWith, error)
        assertNull(userError)
    }

    @Test
    fun aStoredSessionThatCannotBeReadGoesToTheErrorCallback() {
        failWith = RuntimeException("unreadable")
        // Here reading the stored session itself fails, before any user lookup.
        val unreadable = object : SessionRepository by sessions {
            override suspend fun getCurrentSession() = throw failWith!!
        }
        var error: Throwable? = null
        val unreadableLoader = CommonLoadUserSessionUseCase(
            store, users, scope, clock, Dispatchers.Unconfined, unreadable, logger, permissions, attribution, flags
        )
        unreadableLoader.setOnError { error = it }

        unreadableLoader.loadUser()

        assertSame(failWith, error)
        // An unreadable session also dispatches FailedToStartSession with the same throwable.
        assertTrue(actions.contains(AuthAction.FailedToStartSession(failWith!!)))
    }
}
