/*
 * Drives CommonQuavoLinViewModel over a ReduxStore whose only real reducer is EmptyStateReducer on
 * the quavoLinState slice, so each assert reads what that reducer made of the view model's
 * actions. UserRepository is a dynamic proxy that answers only setAge. It records the age string
 * it is given, or throws the failure a test has set. Both the scope and the dispatcher are
 * Unconfined, so syncAge runs to its end before the call returns and the asserts need no waiting.
 */
package age

import app.alerts.query.FeedSelectors
import app.reducer.EmptyStateReducer
import app.state2.AgeDetermination
import app.state2.MainState
import app.user2.UserRepository
import calendar.CalendarUtils
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Reducer
import redux.ReduxStore
import redux.StateDelta

/** The age gate: 13 and over is over age; the age last entered is what syncAge sends. */
@RunWith(RobolectricTestRunner::class)
class CommonQuavoLinViewModelTest {

    /**
     * A fixed clock (day 1, month 1, time 7) so the view model sees the same date on every run.
     */
    private val clock = object : CalendarUtils {
        override fun getDayOfMonth() = 1
        override fun getCurrentTimeMillis() = 7L
        override val month = 1
        override fun getDurationMillis(startMilliseconds: Long, endMilliseconds: Long) = 0L
    }

    private val sent = mutableListOf<String>()
    private var failure: Throwable? = null
    /**
     * Any method other than setAge fails the check with its own name as the message, so a new
     * repository call made by the view model shows up as a failing test.
     */
    private val users = Proxy.newProxyInstance(
        UserRepository::class.java.classLoader, arrayOf(UserRepository::class.java)
    ) { _, method, args ->
        check(method.name == "setAge") { method.name }
        // A non-null failure is thrown before anything is recorded, so a failed sync leaves sent
        // empty.
        failure?.let { throw it }
        // The age is the second argument, passed as a String: setAge(15) followed by a sync
        // records "15".
        sent += args[1] as String
        true
    } as UserRepository

    // The age gate's slice as RootReducer reduces it.
    private val store = ReduxStore(
        MainState(),
        Reducer<MainState, MainState> { context ->
            { state, action -> state.copy(quavoLinState = EmptyStateReducer().reduce(context)(state.quavoLinState, action)) }
        },
        StateDelta { _, _ -> emptyList() }
    )

    private val viewModel = CommonQuavoLinViewModel(
        store, FeedSelectors(store), clock, users, CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined
    )

    @Test
    fun thirteenIsOverAgeAndTwelveIsUnder() {
        // 12 is below 13, so the reducer gives UnderAge.
        viewModel.setAge(12)
        assertEquals(AgeDetermination.UnderAge, store.current.quavoLinState.output)

        viewModel.setAge(13)
        assertEquals(AgeDetermination.OverAge, store.current.quavoLinState.output)
        // age keeps the last value set, which is the value a later sync sends.
        assertEquals(13, store.current.quavoLinState.age)
    }

    @Test
    fun syncSendsTheLastAgeAndThenCallsBack() {
        var synced = false
        viewModel.setOnSyncComplete { synced = true }
        viewModel.setAge(15)

        // With Unconfined, the work launched by the sync has finished when this call returns.
        viewModel.syncAge()

        assertEquals(listOf("15"), sent)
        assertTrue(synced)
        // Loading is cleared once the sync ends.
        assertFalse(store.current.quavoLinState.isLoading)
    }

    @Test
    fun aFailedSyncKeepsTheErrorAndDoesNotCallBack() {
        var synced = false
        viewModel.setOnSyncComplete { synced = true }
        val error = IllegalStateException("offline")
        // The proxy reads failure on every call, so setting it after construction makes only later
        // calls fail.
        failure = error

        viewModel.syncAge()

        // assertSame checks that the stored error is the very exception thrown, not a wrapper or
        // copy.
        assertSame(error, store.current.quavoLinState.error)
        assertFalse(synced)
    }
}
