/*
 * Tests UserGroupViewModel leaving a group, using a repository proxy that allows only
 * removeFromGroup. The store's reducer records each action and returns the state unchanged. The
 * session user has id me, so removal is requested for me. Setting failure makes the proxy throw
 * before anything is recorded. With Unconfined dispatchers, each outcome can be checked as soon as
 * setTitle returns.
 */
package groups

import app.alerts.model.LoggedUser
import app.alerts.query.FeedSelectors
import app.group.repository.GroupsRepository
import app.state2.MainState
import app.state2.SessionState
import app.state3.GroupAction.SelectionAction.ConfirmationAction
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Action
import redux.Reducer
import redux.ReduxStore
import redux.StateDelta

/** Leaving a group: the current user is removed, then the screen hears of success or failure. */
@RunWith(RobolectricTestRunner::class)
class UserGroupViewModelTest {

    private val removed = mutableListOf<List<Any?>>()
    private var failure: Throwable? = null
    private val repository = Proxy.newProxyInstance(
        GroupsRepository::class.java.classLoader, arrayOf(GroupsRepository::class.java)
    ) { _, method, args ->
        check(method.name == "removeFromGroup") { method.name }
        failure?.let { throw it }
        // Keeps the arguments without the last one, so a removal for me and g1 is stored as [me,
        // g1].
        removed += args.dropLast(1)
        Unit
    } as GroupsRepository
    private val actions = mutableListOf<Action>()
    private val store = ReduxStore(
        MainState(sessionState = SessionState(loggedUser = object : LoggedUser {
            override val id = "me"
            override val token = "t"
        })),
        Reducer<MainState, MainState> { { state, action -> actions += action; state } },
        StateDelta { _, _ -> emptyList() }
    )
    private val viewModel = UserGroupViewModel(store, CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined, repository, FeedSelectors(store))
    private val heard = mutableListOf<Any>()

    @Test
    fun theCurrentUserLeavesAndTheScreenFinishes() {
        viewModel.setOnFinished { heard += "finished" }

        viewModel.setTitle("g1")

        // setTitle with g1 removed me from g1, the last action confirms the selection, and the
        // finished callback ran once.
        assertEquals(listOf(listOf<Any?>("me", "g1")), removed)
        assertEquals(ConfirmationAction.ConfirmSelection("g1"), actions.last())
        assertEquals(listOf<Any>("finished"), heard)
    }

    @Test
    fun aFailedLeaveIsReportedToTheScreen() {
        failure = IllegalStateException("down")
        viewModel.setOnFinished { heard += "finished" }
        viewModel.setOnFailure { heard += it }

        viewModel.setTitle("g1")

        // The same throwable appears in the error action and in the failure callback, and finished
        // is never heard.
        assertEquals(ConfirmationAction.Error(failure!!), actions.last())
        assertEquals(listOf<Any>(failure!!), heard)
    }
}
