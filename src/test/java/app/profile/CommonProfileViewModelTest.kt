/*
 * Runs CommonProfileViewModel on Dispatchers.Unconfined, so loadProfile finishes before it
 * returns. Its store uses a reducer that only records each action and keeps the state unchanged.
 * The session user "me" with token "tok" decides which repository method is called. The repository
 * proxy records each call's method name with its first argument and returns one fixed user, or
 * throws a failure the test sets. The clock always reports 5, which appears as the timestamp in
 * the dispatched load events.
 */
package app.profile

import app.alerts.model.LoggedUser
import app.alerts.model.User2
import app.alerts.query.FeedSelectors
import app.state2.MainState
import app.state2.SessionState
import app.state3.ProfileEvent
import app.user2.UserRepository
import calendar.CalendarUtils
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Action
import redux.Reducer
import redux.ReduxStore
import redux.StateDelta
import search.SearchRepository

/** Loading a profile: another user by id, one's own through the session token; failures are reported. */
@RunWith(RobolectricTestRunner::class)
class CommonProfileViewModelTest {

    /**
     * Answers equals and hashCode by identity so proxies can be compared inside event equality.
     * For other methods, a null answer falls back to false, 0 or 0L for boolean, int and long
     * return types, and to null for anything else.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args!![0]
                "hashCode" -> System.identityHashCode(proxy)
                else -> answer(method.name, args ?: emptyArray()) ?: when (method.returnType) {
                    java.lang.Boolean.TYPE -> false
                    Integer.TYPE -> 0
                    java.lang.Long.TYPE -> 0L
                    else -> null
                }
            }
        } as T

    private val clock = object : CalendarUtils {
        override fun getDayOfMonth() = 1
        override fun getCurrentTimeMillis() = 5L
        override val month = 1
        override fun getDurationMillis(startMilliseconds: Long, endMilliseconds: Long) = 0L
    }
    /**
     * A user whose getId returns "u2"; every other method gets the default answer.
     */
    private val fetched = fake<User2> { name, _ -> if (name == "getId") "u2" else null }
    private val asked = mutableListOf<String>()
    private var failure: Throwable? = null
    /**
     * Throws any set failure before recording, so a failing call adds nothing to asked.
     */
    private val users = fake<UserRepository> { name, args ->
        failure?.let { throw it }
        // Records entries such as "getUserById u2", which means the called method must take at
        // least one argument.
        asked += "$name ${args[0]}"
        fetched
    }
    private val me = object : LoggedUser {
        override val id = "me"
        override val token = "tok"
    }
    private val actions = mutableListOf<Action>()
    /**
     * Each dispatched action is appended to actions and the state is returned unchanged; the delta
     * reports no changes.
     */
    private val store = ReduxStore(
        MainState(sessionState = SessionState(loggedUser = me)),
        Reducer<MainState, MainState> { { state, action -> actions += action; state } },
        StateDelta { _, _ -> emptyList() }
    )
    /**
     * The search repository throws its method name if called, so these loads must not use search.
     */
    private val viewModel = CommonProfileViewModel(
        CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined, store, FeedSelectors(store), users,
        fake<SearchRepository> { name, _ -> error(name) }, clock
    )

    @Test
    fun anotherUserIsFetchedByIdAndStored() {
        viewModel.loadProfile("u2")

        // An id other than the session user's goes through getUserById with that id.
        assertEquals(listOf("getUserById u2"), asked)
        // The success event carries the requested id, the clock's 5 and the same fetched user.
        assertEquals(ProfileEvent.UserLoad.UserLoadSuccess("u2", 5L, fetched), actions.last())
    }

    @Test
    fun onesOwnProfileIsFetchedWithTheSessionToken() {
        viewModel.loadProfile("me")

        // For the session user's own id, getCurrentUser is called with the session token instead.
        assertEquals(listOf("getCurrentUser tok"), asked)
        assertTrue(actions.last() is ProfileEvent.UserLoad.UserLoadSuccess)
    }

    @Test
    fun aFailedFetchIsReportedAsALoadError() {
        failure = IllegalStateException("down")

        viewModel.loadProfile("u2")

        // The thrown exception comes back inside UserLoadError along with the id and the clock's
        // 5.
        assertEquals(ProfileEvent.UserLoad.UserLoadError("u2", 5L, failure!!), actions.last())
    }
}
