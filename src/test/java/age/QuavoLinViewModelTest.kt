/*
 * Runs CommonQuavoLinViewModel on the app's full store from createAppStore. It uses a TestClock at
 * 900 and a proxy UserRepository that records each setAge age string or throws the failure a test
 * has set. The scope is Unconfined and the context is EmptyCoroutineContext, so syncAge finishes
 * inside the call and quavoLinState can be read straight after it.
 */
package age

import app.alerts.query.FeedSelectors
import app.state2.AgeDetermination
import app.user2.UserRepository
import java.lang.reflect.Proxy
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.createAppStore
import testing.TestClock

/**
 * The age screen's view model: the age it sends to /age, and the graduation check's stages as the
 * store's age slice takes them.
 */
@RunWith(RobolectricTestRunner::class)
class QuavoLinViewModelTest {

    private val sent = mutableListOf<String>()
    private var failure: Throwable? = null
    /**
     * A set failure is thrown for any method before the name is checked; without one, only setAge
     * is answered.
     */
    private val users = Proxy.newProxyInstance(UserRepository::class.java.classLoader, arrayOf(UserRepository::class.java)) { _, method, args ->
        failure?.let { throw it }
        when (method.name) {
            "setAge" -> { sent += args[1] as String; true }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as UserRepository

    private val store = createAppStore()
    private val viewModel = CommonQuavoLinViewModel(store, FeedSelectors(store), TestClock(900L), users, CoroutineScope(Dispatchers.Unconfined), EmptyCoroutineContext)

    @Test
    fun theLastAgeSetIsSentAndASuccessEndsLoadingAndCallsBack() {
        var synced = 0
        viewModel.setOnSyncComplete { synced++ }

        viewModel.setAge(12)
        // Two ages in a row; only the last one, 13, reaches the repository.
        viewModel.setAge(13)
        assertEquals(AgeDetermination.OverAge, store.current.quavoLinState.output)
        viewModel.syncAge()

        // One entry, "13": setting an age sends nothing by itself, only syncAge does.
        assertEquals(listOf("13"), sent)
        assertFalse(store.current.quavoLinState.isLoading)
        assertNull(store.current.quavoLinState.error)
        // The callback runs once per successful sync, and this counts the calls.
        assertEquals(1, synced)
    }

    @Test
    fun aFailedCheckIsKeptAsTheErrorAndSkipsTheCallback() {
        var synced = 0
        viewModel.setOnSyncComplete { synced++ }
        val offline = IllegalStateException("offline")
        // No age is set in this test; the proxy throws before it looks at the arguments.
        failure = offline

        viewModel.syncAge()

        assertSame(offline, store.current.quavoLinState.error)
        // Loading ends on a failure as well as on a success.
        assertFalse(store.current.quavoLinState.isLoading)
        assertEquals(0, synced)
    }
}
