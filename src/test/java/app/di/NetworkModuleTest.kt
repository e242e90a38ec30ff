package app.di

import app.alerts.model.LoggedUser
import app.alerts.query.FeedSelectors
import app.alerts4.AlertCountApi
import app.alerts4.CommonAlertCountApi
import app.logging.ApiErrorReporter
import app.network2.Connection
import app.state2.MainState
import app.state2.SessionState
import app.useragent.UserAgentUtils
import backend.BackendRule
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.AlertCountParser
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Action
import redux.Reducer
import redux.ReduxStore
import redux.StateDelta

/** NetworkModule's API client signs each request with the token of whoever is logged in at the time. */
@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {

    @get:Rule val server = BackendRule()
    private val backend = server.backend

    private class LogIn(val user: LoggedUser?) : Action

    /** The store with a session reducer that takes the logged user from LogIn. */
    private val store = ReduxStore(
        MainState(),
        Reducer<MainState, MainState> { { old, action -> if (action is LogIn) old.copy(sessionState = SessionState(action.user)) else old } },
        StateDelta { _, _ -> emptyList() }
    )

    /** The API client as NetworkModule builds it, with its bearer interceptor over the store's selectors. */
    private fun apiClient(): Connection = NetworkModule.provideApiClient(
        Dispatchers.IO,
        NetworkModule.provideApiEnvironment(),
        listOf(NetworkModule.provideAuthInterceptor(FeedSelectors(store))),
        object : ApiErrorReporter {
            override fun logError(code: HttpStatusCode?, error: Throwable, request: Connection.Request) {}
        },
        object : UserAgentUtils { override fun userAgent() = "test" },
    )

    @Test
    fun requestsCarryTheTokenOfTheUserLoggedInWhenTheyAreSent() = runBlocking {
        val ann = server.signUp("ann_7")
        val count = CommonAlertCountApi(apiClient(), AlertCountParser())

        // Built before anyone logged in: the backend refuses the empty bearer token.
        assertNotNull(runCatching { count.execute(AlertCountApi.Input(ann.id, null)) }.exceptionOrNull())

        store.dispatch(LogIn(ann))
        assertEquals(0L, count.execute(AlertCountApi.Input(ann.id, null)).count)
    }
}
