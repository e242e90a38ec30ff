/*
 * Tests GroupsViewModel with a recording store and a repository proxy that answers
 * getTrendingGroups with one group and throws on any other call. The Unconfined dispatchers make
 * the work finish inside each call. So refresh leaves its actions in the list, and setGroupId's
 * failed load reaches the observeSteps callback before setGroupId returns.
 */
package groups

import app.alerts.model.Group
import app.alerts.query.FeedSelectors
import app.group.repository.GroupsRepository
import app.state3.GroupState
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Action
import testing.recordingStore

/** The groups list: trending groups are loaded into the store; a group that fails to load reaches the screen as none. */
@RunWith(RobolectricTestRunner::class)
class GroupsViewModelTest {

    private val trending = Proxy.newProxyInstance(Group::class.java.classLoader, arrayOf(Group::class.java)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args[0]
            "hashCode" -> 1
            else -> null
        }
    } as Group

    /**
     * args can be null for a method with no parameters, hence the safe call in the message.
     */
    private val repository = Proxy.newProxyInstance(
        GroupsRepository::class.java.classLoader, arrayOf(GroupsRepository::class.java)
    ) { _, method, args ->
        when (method.name) {
            "getTrendingGroups" -> listOf(trending)
            else -> throw IllegalStateException("no group ${args?.firstOrNull()}")
        }
    } as GroupsRepository

    private val actions = mutableListOf<Action>()
    private val store = recordingStore(actions)

    private val viewModel = GroupsViewModel(
        store, CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined, repository, FeedSelectors(store)
    )

    @Test
    fun refreshLoadsTheTrendingGroups() {
        viewModel.refresh()

        // The loading action is dispatched before the success action carrying the result.
        assertEquals(
            listOf(GroupState.CategoryState.CategoryResult.CategoryLoading, GroupState.CategoryState.CategoryResult.CategorySuccess(listOf(trending))),
            actions
        )
    }

    @Test
    fun aGroupThatFailsToLoadReachesTheScreenAsNone() {
        val seen = mutableListOf<Group?>()
        viewModel.observeSteps { seen += it }

        viewModel.setGroupId("g1")

        // The repository threw for g1, so the observer gets one null instead of a group.
        assertEquals(listOf<Group?>(null), seen)
    }
}
