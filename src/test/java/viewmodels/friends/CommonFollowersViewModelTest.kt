/*
 * Builds the followers view model over a proxy repository, a store that records each dispatched
 * action, and unconfined dispatchers. Loads therefore run on the calling thread, and the proxy
 * never suspends, so results are dispatched before each load call returns. The proxy logs every
 * repository call by method name, user and page cursor, then returns one fake user or throws the
 * failure that has been set. The tests check the cursor of the first page and the result actions,
 * on success and on failure.
 */
package viewmodels.friends

import app.alerts.model.User2
import app.alerts.query.FeedSelectors
import app.friends.repository.FriendsRepository
import app.state3.UserEvent
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Action
import testing.fake
import testing.recordingStore

/** Followers and following load from the first page and always end in a result, failed or not. */
@RunWith(RobolectricTestRunner::class)
class CommonFollowersViewModelTest {

    private val friend = fake<User2>()

    private val pages = mutableListOf<String>()
    /**
     * When set, each repository call throws it before logging, so a failed load adds nothing to
     * pages.
     */
    private var failure: Throwable? = null
    private val friends = Proxy.newProxyInstance(
        FriendsRepository::class.java.classLoader, arrayOf(FriendsRepository::class.java)
    ) { _, method, args ->
        failure?.let { throw it }
        // args[0] is the user id and args[1] the page cursor; a first-page load is expected to
        // pass an empty cursor.
        pages += "${method.name} ${args[0]} after '${args[1]}'"
        listOf(friend)
    } as FriendsRepository

    private val actions = mutableListOf<Action>()
    private val store = recordingStore(actions)

    private val viewModel = CommonFollowersViewModel(
        store, FeedSelectors(store), CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined, friends
    )

    @Test
    fun followersAndFollowingLoadFromTheFirstPage() {
        viewModel.loadFollowers("u1")
        viewModel.loadFollowing("u1")

        assertEquals(listOf("getFollowers u1 after ''", "getFollowing u1 after ''"), pages)
        assertEquals(
            listOf(
                UserEvent.UserListResult.FollowersLoaded("u1", listOf(friend), null),
                UserEvent.UserListResult.FollowingLoaded("u1", listOf(friend), null)
            ),
            actions
        )
    }

    @Test
    fun aFailedLoadStillEndsWithAnEmptyResult() {
        val error = IllegalStateException("offline")
        failure = error

        viewModel.loadFollowers("u1")

        // single() also proves that the failed load dispatched exactly one action, carrying an
        // empty list and the very error thrown.
        assertEquals(UserEvent.UserListResult.FollowersLoaded("u1", emptyList(), error), actions.single())
    }
}
