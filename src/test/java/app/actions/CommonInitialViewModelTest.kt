/*
 * Builds a CommonInitialViewModel over a store whose reducer returns the state unchanged. The only
 * visible effect of its actions is what AdEventReducer, added as middleware, hands to
 * FeedEventTracker. The tracker's AdAnalyticsApi records each name-and-data pair in sent. The ad
 * event and ad click dispatchers get a connection that answers an empty string. Everything runs on
 * Unconfined, so events are recorded before the view model call returns.
 */
package app.actions

import ads.AdEventReducer
import ads.analytics.AdAnalyticsApi
import ads.analytics.AdClickAnalyticsApi
import ads.analytics.AdEventAnalyticsApi
import ads.analytics.Session
import app.bundle.BundleInfoImpl
import app.events.AdClickEventDispatcher
import app.events.AdEventDispatcher
import app.events.AnalyticsEvent
import app.events.FeedEventTracker
import app.network2.Connection
import app.ranges.RangeUtils
import app.state2.MainState
import identity.IdStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Reducer
import redux.ReduxStore
import redux.StateDelta

/** The welcome screen's events reach the analytics API through the store's analytics middleware. */
@RunWith(RobolectricTestRunner::class)
class CommonInitialViewModelTest {

    private val sent = mutableListOf<Pair<String, Map<String, Any>>>()

    /**
     * Built per test, so each test gets a new store and tracker, all writing into the same sent
     * list.
     */
    private fun viewModel(): CommonInitialViewModel {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val connection = object : Connection { override suspend fun connect(request: Connection.Request) = "" }
        val session = object : Session { override val sdkVersion = "1" }
        val bundle = BundleInfoImpl(bundleId = "com.app", version = "1.0")
        // The IdStore always reports an existing id, funnel, which is why OnboardStarted is
        // expected with that id.
        val tracker = FeedEventTracker(
            object : IdStore {
                override fun hasId() = true
                override fun getId() = "funnel"
                override fun createId() = "funnel"
            },
            object : AdAnalyticsApi {
                // Returns true, so the tracker sees every send as a success.
                override suspend fun call(input: Pair<String, Map<String, Any>>): Boolean { sent += input; return true }
            },
            scope, Dispatchers.Unconfined, null
        )
        val store = ReduxStore(MainState(), Reducer<MainState, MainState> { { state, _ -> state } }, StateDelta { _, _ -> emptyList() })
        // The middleware sees each dispatched action, so actions reach the tracker even though the
        // reducer ignores them.
        store.addMiddleware(AdEventReducer(
            tracker,
            AdEventDispatcher(scope, Dispatchers.Unconfined, AdEventAnalyticsApi(connection), bundle, RangeUtils(), session),
            AdClickEventDispatcher(scope, Dispatchers.Unconfined, AdClickAnalyticsApi(connection), bundle, RangeUtils(), session, null)
        ))
        return CommonInitialViewModel(store)
    }

    @Test
    fun openingTheWelcomeScreenThenTappingSignInLogsOnboardingViewedThenStarted() {
        val viewModel = viewModel()
        viewModel.onOpened()
        // Order matters: the expected list has the viewed event first, then the started event.
        viewModel.onSignInTapped()

        assertEquals(
            listOf(AnalyticsEvent.AreaEvent.OnboardingViewed.name, AnalyticsEvent.OnboardStep.OnboardStarted("funnel").name),
            sent.map { it.first }
        )
        // The first event's data carries the area onboarding.
        assertEquals("onboarding", sent[0].second["area"])
    }
}
