/*
 * Builds a FeedEventTracker whose analytics API records every name and data pair into sent. It
 * then builds an AdEventReducer over that tracker and over ad dispatchers whose connection answers
 * every request with an empty string. Each test passes actions to the reducer and compares what
 * reached sent. The Unconfined dispatcher runs the launched work on the calling thread, and the
 * recording API does not suspend, so sent is filled by the time handle returns.
 */
package ads

import ads.analytics.AdAnalyticsApi
import ads.analytics.AdClickAnalyticsApi
import ads.analytics.AdEventAnalyticsApi
import ads.analytics.Session
import app.auth2.SessionException
import app.bundle.BundleInfoImpl
import app.events.AdClickEventDispatcher
import app.events.AdEventDispatcher
import app.events.AnalyticsEvent
import app.events.FeedEventTracker
import app.network2.Connection
import app.ranges.RangeUtils
import app.state2.MainState
import app.state3.AuthAction
import app.state3.FlagEvent
import app.state3.PasswordAction
import app.state3.VideoEvent
import identity.IdStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The analytics middleware turns store actions into the tracker's events, which reach the
 * analytics API by name and data.
 */
@RunWith(RobolectricTestRunner::class)
class AdEventReducerTest {

    /**
     * JUnit makes a new test instance for each test method, so sent starts empty in every test.
     */
    private val sent = mutableListOf<Pair<String, Map<String, Any>>>()
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val connection = object : Connection {
        override suspend fun connect(request: Connection.Request): String = ""
    }
    private val session = object : Session { override val sdkVersion = "1" }
    private val bundle = BundleInfoImpl(bundleId = "com.app", version = "1.0")

    private val tracker = FeedEventTracker(
        object : IdStore {
            override fun hasId() = true
            override fun getId() = "funnel"
            override fun createId() = "funnel"
        },
        object : AdAnalyticsApi {
            override suspend fun call(input: Pair<String, Map<String, Any>>): Boolean {
                // Records each event in the order it arrives and reports success for every one.
                sent += input
                return true
            }
        },
        scope, Dispatchers.Unconfined, null
    )

    private val reducer = AdEventReducer(
        tracker,
        AdEventDispatcher(scope, Dispatchers.Unconfined, AdEventAnalyticsApi(connection), bundle, RangeUtils(), session),
        AdClickEventDispatcher(scope, Dispatchers.Unconfined, AdClickAnalyticsApi(connection), bundle, RangeUtils(), session, null)
    )

    @Test
    fun actionsAreLoggedAsTheirAnalyticsEvents() {
        reducer.handle(MainState(), AuthAction.InitialLoadFailed(0L))
        reducer.handle(MainState(), PasswordAction.PasswordSuccess("u1"))
        // Events are not matched to actions by name: FlagSet arrives as SettingsViewed.
        reducer.handle(MainState(), FlagEvent.FlagSet)

        // The expected order is the order of the handle calls above, which depends on the work
        // running at once on the Unconfined dispatcher.
        assertEquals(
            listOf(
                AnalyticsEvent.SignupFunnel.InitialUserLoadFailed.name,
                AnalyticsEvent.AccountChangeEvent.PasswordChanged.name,
                AnalyticsEvent.AreaEvent.SettingsViewed.name
            ),
            sent.map { it.first }
        )
    }

    @Test
    fun failedSessionStartIsLoggedOnlyForABan() {
        // Only the first argument varies between calls; the other flags are false and the last
        // argument is null.
        fun failure(banned: Boolean) =
            SessionException(banned, false, false, false, false, false, false, false, null)

        reducer.handle(MainState(), AuthAction.FailedToStartSession(failure(banned = false)))
        reducer.handle(MainState(), AuthAction.FailedToStartSession(IllegalStateException()))
        // Neither a SessionException without a ban nor an exception of another type sends any
        // event.
        assertTrue(sent.isEmpty())

        reducer.handle(MainState(), AuthAction.FailedToStartSession(failure(banned = true)))
        assertEquals(listOf(AnalyticsEvent.SignupFunnel.InitialUserLoadBanned.name), sent.map { it.first })
    }

    @Test
    fun closedVideoLogsTheShareWatchedInSeconds() {
        // time and duration are given in milliseconds.
        reducer.handle(MainState(), VideoEvent.Closed("item1", "user1", time = 12000, duration = 30000))

        val data = sent.single().second
        assertEquals(30.0f, data["videoDuration"])
        assertEquals(12.0f, data["watchTime"])
        // The watched share comes from time divided by duration: 12000 / 30000 gives 0.4, a
        // fraction and not a count of quartiles. Likewise 30000 ms becomes 30.0 seconds and 12000
        // ms becomes 12.0 seconds.
        assertEquals(0.4f, data["quartilePercentage"])
    }
}
