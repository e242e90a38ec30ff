/*
 * Builds each view model through its factory's provide on one store from createAppStore. That
 * store has a middleware that records every dispatched action, plus a fixed clock and an
 * unconfined dispatcher and scope. Each test drives a view model, then checks the store's state,
 * the states it publishes or the recorded actions. Repositories are java.lang.reflect.Proxy
 * objects that fail their check on any method but the one expected, record its arguments and
 * return an empty list.
 */
package app.di

import app.alerts.query.FeedSelectors
import app.group.repository.GroupsRepository
import app.model.LabelSource
import app.redux.Middleware
import app.session.SessionTimestamps
import app.state2.InputStatus2
import app.state2.MainState
import app.state2.SignInState
import achievements.AchievementsRepository
import app.state3.GroupAction
import app.state3.GroupAction2
import app.state3.LoadEvent
import discovery.SectionRepository
import app.state3.SessionEvent
import calendar.CalendarUtils
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import redux.Action
import redux.createAppStore

/** The component's factories build their view models through ServiceModule, on the app's own store. */
@RunWith(RobolectricTestRunner::class)
class ServiceModuleFactoriesTest {

    /**
     * getCurrentTimeMillis always returns 7, the timestamp a reset sign-in state is expected to
     * carry.
     */
    private val clock = object : CalendarUtils {
        override fun getDayOfMonth() = 1
        override fun getCurrentTimeMillis() = 7L
        override val month = 1
        override fun getDurationMillis(startMilliseconds: Long, endMilliseconds: Long) = 0L
    }

    /**
     * Every action passing the middleware is appended in dispatch order, so last() is the most
     * recent one.
     */
    private val actions = mutableListOf<Action>()
    private val store = createAppStore().apply {
        addMiddleware(object : Middleware<MainState> {
            override fun handle(state: MainState, action: Action) {
                actions += action
            }
        })
    }
    /**
     * Unconfined work starts at once in the calling thread, so the effects of a call can be
     * asserted as soon as it returns.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    private fun signIn() = StoreWorkerFactory.provide(
        store, clock, scope, Dispatchers.Unconfined,
        ValidationRules.usernameLengthRule(), ValidationRules.passwordLengthRule(),
        ValidationRules.usernameFormatRule(), ValidationRules.passwordMinLengthRule()
    )

    @Test
    fun signInFormChecksEachFieldAndTheStoreRendersIt() {
        val states = mutableListOf<SignInState>()
        val viewModel = signIn()
        viewModel.subscribe { states += it }

        // 'ab' fails the username length rule and shows WRONG_LENGTH, while 'hunter2' passes,
        // giving the pair WRONG_LENGTH to VALID (username first).
        viewModel.updateInput("ab" to "hunter2")

        assertEquals("ab" to "hunter2", store.stateFlow.value.signInState.input)
        assertEquals(InputStatus2.WRONG_LENGTH to InputStatus2.VALID, states.last().output)

        // 'jam fan!' is long enough but has a space and '!', so it shows WRONG_FORMAT; 'abc' is
        // under five characters and shows WRONG_LENGTH.
        viewModel.updateInput("jam fan!" to "abc")

        assertEquals(InputStatus2.WRONG_FORMAT to InputStatus2.WRONG_LENGTH, states.last().output)
    }

    @Test
    fun passwordToggleFlipsVisibilityAndResetClearsTheForm() {
        val viewModel = signIn()
        viewModel.updateInput("jam_fan_7" to "hunter2")

        // In this view model, clearError is the call that turns isPasswordVisible on.
        viewModel.clearError()
        assertTrue(store.stateFlow.value.signInState.isPasswordVisible)

        viewModel.reset()
        // After reset the sign-in state equals a fresh SignInState, except for the timestamp,
        // which is taken from the clock (7).
        assertEquals(SignInState(timestamp = 7L), store.stateFlow.value.signInState)

        val states = mutableListOf<SignInState>()
        viewModel.subscribe { states += it }
        // Once stopped, the subscriber receives no further states even though input keeps coming.
        viewModel.stop()
        viewModel.updateInput("jam_fan_7" to "hunter2")
        assertTrue("a stopped form hears nothing", states.isEmpty())
    }

    @Test
    fun sessionStartCarriesTheOsVersionThenTheDeviceModel() {
        // Only title and footer are checked in the start event, as the OS version and the device
        // details.
        val device = object : LabelSource {
            override val title = "35"
            override val subtitle = "phone"
            override val description = "android"
            override val footer = "google pixel 8"
        }
        val timestamps = object : SessionTimestamps {
            override val startTimestamp = 0L
            override val pauseTimestamp = 0L
            override fun setPauseTimestamp(pauseTimestamp: Long) {}
            override fun clearTimestamps() {}
            override fun setStartTimestamp(startTimestamp: Long) {}
        }
        val tracker = ContextStoreFactory2.provide(store, device, timestamps, RuntimeEnvironment.getApplication(), clock)

        tracker.startSession()

        val start = actions.filterIsInstance<SessionEvent.StartSession>().single()
        assertEquals("35", start.operatingSystemVersion)
        assertEquals("google pixel 8", start.deviceDetails)
        // No field of the label source supplies the location; the event carries US in this test
        // environment.
        assertEquals("US", start.locationDetails)
    }

    @Test
    fun groupMembersComeFromTheRepositoryThroughTheGroupsProvider() {
        val asked = mutableListOf<String>()
        val groups = Proxy.newProxyInstance(
            GroupsRepository::class.java.classLoader, arrayOf(GroupsRepository::class.java)
        ) { _, method, args ->
            check(method.name == "getGroupMembers") { method.name }
            // The first argument, the group id, is recorded so the test can check which group was
            // asked for.
            asked += args[0] as String
            emptyList<Any>()
        } as GroupsRepository
        val viewModel = StoreEffectCollectorFactory.provide(store, scope, Dispatchers.Unconfined, FeedSelectors(store), groups)

        // openGroup asks the repository for the members of 'g1'; with the empty list that comes
        // back, a GroupLoadSuccess reaches the store.
        viewModel.openGroup("g1")

        assertEquals(listOf("g1"), asked)
        assertTrue(actions.any { it is GroupAction2.GroupLoad.GroupLoadSuccess })
    }

    @Test
    fun discoverySectionsComeFromTheRepositoryUnderTheDiscoveryId() {
        var failure: Throwable? = null
        val sections = Proxy.newProxyInstance(
            SectionRepository::class.java.classLoader, arrayOf(SectionRepository::class.java)
        ) { _, method, _ ->
            check(method.name == "fetchItems") { method.name }
            // failure is read on each call, so setting it later makes the next fetch throw without
            // building a new proxy.
            failure?.let { throw it }
            emptyList<Any>()
        } as SectionRepository
        val viewModel = StoreRecordBindingProvider.provide(store, scope, Dispatchers.Unconfined, sections)

        viewModel.loadSections()

        // A successful load dispatches Load and then Success, both under the id 'discovery'.
        assertEquals(
            listOf(LoadEvent.PageLoad.Load("discovery"), LoadEvent.PageLoad.Success("discovery", emptyList())),
            actions.filterIsInstance<LoadEvent.PageLoad>()
        )

        val error = IllegalStateException("offline")
        failure = error
        viewModel.loadSections()

        // The thrown exception comes back in an Error action as the same instance, and that action
        // is the last one dispatched.
        assertEquals(LoadEvent.PageLoad.Error("discovery", error), actions.last())
    }

    @Test
    fun achievementsOfAGroupAreFetchedThroughTheAchievementsProvider() {
        val asked = mutableListOf<String>()
        val achievements = Proxy.newProxyInstance(
            AchievementsRepository::class.java.classLoader, arrayOf(AchievementsRepository::class.java)
        ) { _, method, args ->
            check(method.name == "fetchAchievements") { method.name }
            asked += args[0] as String
            emptyList<Any>()
        } as AchievementsRepository
        val viewModel = AchievementsViewModelProvider.provide(store, achievements, scope, Dispatchers.Unconfined)

        viewModel.loadAchievements("g1")

        assertEquals(listOf("g1"), asked)
        assertEquals(
            GroupAction.AchievementAction.FetchAchievements.FetchSuccess("g1", emptyList()),
            actions.last()
        )
        // The view model's own state keeps the id of the group whose achievements were loaded.
        assertEquals("g1", viewModel.stateFlow3.value.groupId)
    }
}
