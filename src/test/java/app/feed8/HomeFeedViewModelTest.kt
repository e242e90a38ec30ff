package app.feed8

import app.errors.MissingUserIdException
import app.feed.post.PostToFeedApi
import app.feed.post.PostToFeedUseCase
import app.state2.FeedsStateId
import app.state2.MainState
import app.state3.FeedEvent2
import backend.BackendRule
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.FeedItemResponseParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Action
import redux.Reducer
import redux.ReduxStore
import redux.StateDelta

/** The home feed view model loads a user's posts from the backend stand-in through the feed repository and home feed request. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedViewModelTest {

    /**
     * A per-test rule, so each test's "ann_1" sign-up starts on an empty backend.
     */
    @get:Rule val server = BackendRule()
    private val setup = HomeFeedTestSetup(server)
    private val actions = mutableListOf<Action>()
    /**
     * A SupervisorJob keeps one failed child from cancelling the others before settle joins them.
     */
    private val job = SupervisorJob()

    private fun viewModel(token: String): HomeFeedViewModel {
        // State never changes, so the view model reads the initial MainState throughout.
        val store = ReduxStore(
            MainState(),
            Reducer<MainState, MainState> { _ -> { old, action -> actions += action; old } },
            StateDelta { _, _ -> emptyList() },
        )
        return setup.viewModel(store, CoroutineScope(job), Dispatchers.IO, token)
    }

    /**
     * Waits for the children present when called, that is the work launched by the reset or
     * refresh just before.
     */
    private fun settle() = runBlocking { job.children.toList().joinAll() }

    @Test
    fun aPostMadeThroughTheAppShowsInItsAuthorsHomeFeed() {
        val ann = server.signUp("ann_1")
        val post = setup.post(ann, "hello feed")

        // The expected sequence is FeedReset for the author's Home feed id, then LoadStart, then
        // LoadSuccess holding the single post.
        viewModel(ann.token).resetFeedState(ann.id)
        settle()

        val feed = actions.filterIsInstance<FeedEvent2>()
        assertEquals(FeedEvent2.FeedReset(FeedsStateId(ann.id, app.state2.FeedPath.Home)), feed[0])
        assertTrue(feed[1] is FeedEvent2.LoadEvent.LoadStart)
        val loaded = feed[2] as FeedEvent2.LoadEvent.LoadSuccess
        assertEquals(listOf(post.feedItem.id), loaded.feed.items.map { it.id })
        assertEquals("hello feed", loaded.feed.items.single().text)
    }

    @Test
    fun aFeedWithoutAUserEndsInALoadError() {
        val ann = server.signUp("ann_1")

        // An empty user id makes the last feed event a LoadError carrying MissingUserIdException.
        viewModel(ann.token).refreshFeedState("")
        settle()

        val failed = actions.filterIsInstance<FeedEvent2>().last() as FeedEvent2.LoadEvent.LoadError
        assertTrue(failed.error is MissingUserIdException)
    }

    @Test
    fun postingWithoutAUserIsRefusedBeforeAnyRequest() {
        // runCatching captures the exception that runBlocking rethrows from execute.
        val refused = runCatching {
            runBlocking {
                // No token is given to the connection. Only the exception's type is checked.
                PostToFeedApi(server.connection(), FeedItemResponseParser())
                    .execute(PostToFeedUseCase.Input("", "", false, null, "hi", emptyList(), null))
            }
        }.exceptionOrNull()
        assertTrue(refused is MissingUserIdException)
    }
}
