/*
 * Builds CommonAlertBadgeViewModel over a store holding a given logged user. Its
 * AlertCountRepositoryImpl asks the BackendRule server for the alert count and keeps the last seen
 * alert id in an in-memory LastAlertIdCache. getLatestAlerts returns that count as a Long. One
 * test creates an alert by having another user follow; the other checks for 0 when there is no
 * user or the request has no token.
 */
package app.alerts

import app.alerts.query.FeedSelectors
import app.alerts2.AlertCountRepositoryImpl
import app.alerts4.CommonAlertCountApi
import app.followuser.FollowUserApi
import app.followuser.FollowUserUseCase
import app.galrezo.LastAlertIdCache
import app.state2.MainState
import app.state2.SessionState
import backend.BackendRule
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.AlertCountParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Reducer
import redux.ReduxStore
import redux.StateDelta

/** The unread badge: the alerts counted by the backend stand-in since the last one seen, for the logged user. */
@RunWith(RobolectricTestRunner::class)
class AlertBadgeTest {

    @get:Rule val server = BackendRule()
    private val backend = server.backend

    /**
     * In-memory cache: write stores the id, load returns it and clear drops it. It starts empty,
     * and one instance is shared by every badge built in a test.
     */
    private val lastSeen = object : LastAlertIdCache {
        var id: String? = null
        override fun getKey() = "last_alert"
        override fun write(data: String) { id = data }
        override fun load() = id
        override fun clear() { id = null }
    }

    /**
     * Each badge gets its own store and repository. The user in the store and the token on the
     * connection are given separately, so a test can pair a user with no token.
     */
    private fun badgeFor(user: app.alerts.model.LoggedUser?, token: String?): CommonAlertBadgeViewModel {
        val store = ReduxStore(
            MainState(sessionState = SessionState(loggedUser = user)),
            Reducer<MainState, MainState> { { state, _ -> state } },
            StateDelta { _, _ -> emptyList() }
        )
        val repository = AlertCountRepositoryImpl(CommonAlertCountApi(server.connection(token), AlertCountParser()), lastSeen)
        return CommonAlertBadgeViewModel(
            CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined, Dispatchers.Unconfined, FeedSelectors(store), repository
        )
    }

    @Test
    fun aNewFollowerShowsOnTheBadge() = runBlocking {
        val ann = server.signUp("ann_badge")
        val bob = server.signUp("bob_badge")
        // bob follows ann, which gives ann one alert.
        FollowUserApi(server.connection(bob.token)).execute(FollowUserUseCase.Input(bob.id, ann.id, true))

        // 1L: the follow is the only alert counted.
        assertEquals(1L, badgeFor(ann, ann.token).getLatestAlerts())
    }

    @Test
    fun noLoggedUserOrAFailedRequestShowsZero() = runBlocking {
        val ann = server.signUp("ann_none")

        // With no user and no token, the badge shows 0.
        assertEquals(0L, badgeFor(null, null).getLatestAlerts())
        // Without the token the request is refused, and the badge falls back to 0.
        assertEquals(0L, badgeFor(ann, null).getLatestAlerts())
    }
}
