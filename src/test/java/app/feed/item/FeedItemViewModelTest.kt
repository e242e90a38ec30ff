/*
 * Builds CommonFeedItemViewModel with a store that records every dispatched action and a
 * FeedItemSource whose fetch is a lambda given per test. Collaborators that loading never reaches
 * are proxies that throw UnsupportedOperationException naming the called method, so any unexpected
 * use fails the test. Unconfined dispatchers run the load on the calling thread, so the actions
 * are present as soon as loadFeedItem returns.
 */
package app.feed.item

import app.alerts.model.FeedItem
import app.alerts.query.FeedSelectors
import app.comments2.CommentActionRepository
import app.comments4.CommentsRepository
import app.feeditem.FeedItemSource
import app.platform.DeviceClock
import app.state3.FeedEvent3
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.FeedItemResponseParser
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Action
import settings.FileSettings
import testing.recordingStore
import text.HashtagExtractor

/**
 * Post detail: loading a post dispatches a reset and a start, then the fetched post with its
 * author's id, or the error when the fetch fails.
 */
@RunWith(RobolectricTestRunner::class)
class FeedItemViewModelTest {

    private val actions = mutableListOf<Action>()
    /**
     * Dispatches are appended to actions, which is where the assertions read them.
     */
    private val store = recordingStore(actions)

    /**
     * Every method of the returned proxy throws, naming the method.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

    private fun viewModel(fetch: suspend (String) -> FeedItem) = CommonFeedItemViewModel(
        store, unused<CommentsRepository>(), unused<CommentActionRepository>(),
        object : FeedItemSource {
            override suspend fun getFeedItem(id: String) = fetch(id)
            // Reading either loader throws, because loading a post does not use it.
            override val secretFontsLoader: FileSettings get() = throw UnsupportedOperationException()
            override val secretColoursLoader: FileSettings get() = throw UnsupportedOperationException()
        },
        CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined, FeedSelectors(store), DeviceClock(), HashtagExtractor()
    )

    @Test
    fun loadingAPostDispatchesItWithItsAuthor() {
        // The post comes through FeedItemResponseParser, so the author id u7 is what the parser
        // read from postingUserId.
        val post = FeedItemResponseParser().parse("""{"feedItem":{"id":"f1","date":1,"postingUserId":"u7","text":"hi"},"premod":false}""").feedItem
        viewModel { post }.loadFeedItem("f1")

        // Exactly three actions are dispatched, in this order: reset, start, success.
        assertEquals(listOf(FeedEvent3.Reset::class, FeedEvent3.LoadState.Start::class, FeedEvent3.LoadState.Success::class), actions.map { it::class })
        val success = actions.last() as FeedEvent3.LoadState.Success
        assertEquals("u7", success.postingUserId)
        assertEquals("f1", success.feedItem.id)
    }

    @Test
    fun aFailedLoadDispatchesTheError() {
        val error = IllegalStateException("gone")
        viewModel { throw error }.loadFeedItem("f1")

        // The error action carries the very exception thrown, not a copy.
        assertSame(error, (actions.last() as FeedEvent3.LoadState.Error).error)
    }
}
