/*
 * Runs CommonAlertsViewModel against the BackendRule server, with a store that reduces only
 * alertsState through PackSetReducer. The repository combines three APIs: one for alerts, one for
 * the feed items they mention and one for the users they mention. Each uses a connection with the
 * same token. The view model's scope is built on a SupervisorJob, so settle can join every
 * launched child before the store is read. onStop starts the first page load.
 */
package app.alerts

import app.alerts.query.FeedSelectors
import app.alerts2.AlertsRepositoryImpl
import app.alerts4.CommonGetAlertsApi
import app.followuser.FollowUserApi
import app.followuser.FollowUserUseCase
import app.reducer.PackSetReducer
import app.state2.MainState
import app.state2.SessionState
import app.user.api.GetFeedItemsByIdsApiImpl
import app.user.api.GetUsersByIdsApiImpl
import backend.BackendRule
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.AlertWrapperParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.FeedWrapperParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.UsersResultParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Reducer
import redux.ReduxStore
import redux.StateDelta

/** The alerts inbox as AlertsFragment drives it (onStop loads the first page), over the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CommonAlertsViewModelTest {

    @get:Rule val server = BackendRule()
    private val backend = server.backend
    /**
     * With a SupervisorJob, a failed child does not cancel the other children; its children are
     * the jobs settle joins.
     */
    private val jobs = SupervisorJob()

    /** The requests run on the connection's IO dispatcher: waits for the launched work to end. */
    private fun settle() = runBlocking { jobs.children.forEach { it.join() } }

    /**
     * Returns the store together with the view model, typed as AlertBadgeControls, the type the
     * tests call onStop on.
     */
    private fun inbox(user: app.alerts.model.LoggedUser, token: String?): Pair<ReduxStore<MainState>, AlertBadgeControls> {
        val store = ReduxStore(
            MainState(sessionState = SessionState(loggedUser = user)),
            Reducer<MainState, MainState> { context ->
                { state, action -> state.copy(alertsState = PackSetReducer().reduce(context)(state.alertsState, action)) }
            },
            StateDelta { _, _ -> emptyList() }
        )
        val repository = AlertsRepositoryImpl(
            CommonGetAlertsApi(server.connection(token), AlertWrapperParser()),
            GetFeedItemsByIdsApiImpl(server.connection(token), FeedWrapperParser()),
            GetUsersByIdsApiImpl(server.connection(token), UsersResultParser()),
        )
        // The scope is jobs plus Unconfined, so every launch becomes a child of jobs.
        val viewModel = CommonAlertsViewModel(
            store, FeedSelectors(store), CoroutineScope(jobs + Dispatchers.Unconfined), Dispatchers.Unconfined, Dispatchers.Unconfined, repository
        )
        return store to viewModel
    }

    @Test
    fun theFirstPageHoldsTheNewFollower() {
        val ann = server.signUp("ann_inbox")
        val bob = server.signUp("bob_inbox")
        // The follow happens before the inbox is built, so the first page already holds it.
        runBlocking { FollowUserApi(server.connection(bob.token)).execute(FollowUserUseCase.Input(bob.id, ann.id, true)) }
        val (store, viewModel) = inbox(ann, ann.token)

        viewModel.onStop()
        // Without this join, the asserts could read the state while the load is still running.
        settle()

        val state = store.current.alertsState
        assertFalse(state.isLoading)
        assertEquals(1, state.alerts.size)
        // lastId, the id a later page asks after, equals the loaded alert's id.
        assertEquals(state.alerts.first().id, state.lastId)
    }

    @Test
    fun aFailedRequestLeavesTheInboxEmptyWithTheError() {
        val ann = server.signUp("ann_offline")
        val (store, viewModel) = inbox(ann, ann.token)
        // Closing the backend before onStop makes the load fail.
        backend.close()

        viewModel.onStop()
        settle()

        val state = store.current.alertsState
        assertFalse(state.isLoading)
        assertTrue(state.alerts.isEmpty())
        // The failure is kept in state.error, with loading ended and no alerts.
        assertNotNull(state.error)
    }
}
