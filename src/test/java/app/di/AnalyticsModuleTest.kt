/*
 * Builds the event recorder through AnalyticsModule, with a store whose only reaction is to log in
 * a parsed user. The test checks that the recorder's userId follows the store's current logged
 * user rather than one fixed when the recorder was built.
 */
package app.di

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import app.alerts.query.FeedSelectors
import app.bundle.BundleInfoImpl
import app.parsers.LoggedUserParser
import app.platform.ConnectivityStatus
import app.platform.DeviceClock
import app.platform.DeviceProfile
import app.state2.MainState
import app.state2.SessionState
import identity.IdStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Action
import redux.Reducer
import redux.ReduxStore
import redux.StateDelta

/** The analytics session that AnalyticsModule builds names the user logged in at the time of each event. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsModuleTest {

    /**
     * The one action the reducer reacts to.
     */
    private object LoggedIn : Action

    @Test
    fun theSessionsUserFollowsTheLoggedUser() {
        // Parses a logged user with id u7.
        val user = LoggedUserParser().parse("""{"userId": "u7", "sessionToken": "t"}""")
        // Starts with no logged user. LoggedIn puts the parsed user into sessionState, and any
        // other action leaves the state as it was.
        val store = ReduxStore(
            MainState(),
            Reducer<MainState, MainState> { _ -> { old, action -> if (action == LoggedIn) old.copy(sessionState = SessionState(user)) else old } },
            StateDelta { _, _ -> emptyList() }
        )
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Reports an id as present and returns the same one from both getId and createId.
        val ids = object : IdStore {
            override fun hasId() = true
            override fun getId() = "session-1"
            override fun createId() = "session-1"
        }
        // The recorder gets its user through FeedSelectors over this same store.
        val session = AnalyticsModule.provideEventRecorder(
            FeedSelectors(store), ids, DeviceClock(), BundleInfoImpl("app.bundle", "3.2.1"),
            DeviceProfile(context.resources.displayMetrics),
            ConnectivityStatus(context.getSystemService(ConnectivityManager::class.java)),
        )

        assertEquals("", session.userId)
        store.dispatch(LoggedIn)
        // The same recorder now reports u7, so it reads the user on each access.
        assertEquals("u7", session.userId)
    }
}
