package app.alerts

import app.alerts.query.FeedSelectors
import app.alerts2.AlertCountRepositoryImpl
import app.alerts4.CommonAlertCountApi
import app.auth2.SignUpApi
import app.di.ServiceEndpoint
import app.followuser.FollowUserApi
import app.followuser.FollowUserUseCase
import app.galrezo.LastAlertIdCache
import app.http.interceptors.BearerAuthInterceptor
import app.json2.Parser
import app.network2.Connection
import app.network2.KtorConnection
import app.parsers.LoggedUserParser
import app.state2.MainState
import app.state2.SessionState
import backend.Backend
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.AlertCountParser
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Reducer
import redux.ReduxStore
import redux.StateDelta
import timezone.TimeZoneProvider

/** The unread badge: the alerts counted by the backend stand-in since the last one seen, for the logged user. */
@RunWith(RobolectricTestRunner::class)
class AlertBadgeTest {

    private val backend = Backend()

    private fun connection(token: String? = null): Connection = KtorConnection(
        Dispatchers.IO, ServiceEndpoint.Api(),
        listOfNotNull(token?.let { t -> BearerAuthInterceptor { t } }), OkHttp.create(), null, null,
    )

    private fun signUp(name: String) = runBlocking {
        val zone = object : TimeZoneProvider { override fun getTimeZoneId() = "UTC" }
        val users = object : Parser<app.alerts.model.LoggedUser> { override fun parse(data: String) = LoggedUserParser().parse(data) }
        val errors = object : Parser<app.alerts.model.Flags> { override fun parse(data: String) = error(data) }
        SignUpApi(connection(), zone, users, errors).execute(SignUpApi.Input(name, "secret", null))
    }

    private val lastSeen = object : LastAlertIdCache {
        var id: String? = null
        override fun getKey() = "last_alert"
        override fun write(data: String) { id = data }
        override fun load() = id
        override fun clear() { id = null }
    }

    private fun badgeFor(user: app.alerts.model.LoggedUser?, token: String?): CommonAlertBadgeViewModel {
        val store = ReduxStore(
            MainState(sessionState = SessionState(loggedUser = user)),
            Reducer<MainState, MainState> { { state, _ -> state } },
            StateDelta { _, _ -> emptyList() }
        )
        val repository = AlertCountRepositoryImpl(CommonAlertCountApi(connection(token), AlertCountParser()), lastSeen)
        return CommonAlertBadgeViewModel(
            CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined, Dispatchers.Unconfined, FeedSelectors(store), repository
        )
    }

    @Before
    fun start() {
        backend.start()
        System.setProperty("app.backend", backend.url)
    }

    @After
    fun stop() {
        System.clearProperty("app.backend")
        backend.close()
    }

    @Test
    fun aNewFollowerShowsOnTheBadge() = runBlocking {
        val ann = signUp("ann_badge")
        val bob = signUp("bob_badge")
        FollowUserApi(connection(bob.token)).execute(FollowUserUseCase.Input(bob.id, ann.id, true))

        assertEquals(1L, badgeFor(ann, ann.token).getLatestAlerts())
    }

    @Test
    fun noLoggedUserOrAFailedRequestShowsZero() = runBlocking {
        val ann = signUp("ann_none")

        assertEquals(0L, badgeFor(null, null).getLatestAlerts())
        // Without the token the request is refused, and the badge falls back to 0.
        assertEquals(0L, badgeFor(ann, null).getLatestAlerts())
    }
}
