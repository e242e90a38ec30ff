/*
 * Drives the comment path from repository to screen in a Robolectric activity. A store whose
 * reducer touches only the comment slice backs a view model over a repository that answers a
 * single call, and CommentFeedView first renders the post and then each comment state it is
 * handed. Subscribing must come before reloadComments so that the callback sees the loaded
 * comments. The main looper is then idled and the RecyclerView is measured and laid out by hand so
 * that its rows exist to be read.
 */
package com.evnofen.feature.feeditem.comments

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.alerts.query.FeedSelectors
import app.comments2.CommentActionRepository
import app.comments4.CommentsRepository
import app.copy.CopiedComment
import app.feed.item.CommonFeedItemViewModel
import app.feeditem.FeedItemSource
import app.mvi.inflateLayout
import app.platform.DeviceClock
import app.reducer.CommentMapReducer
import app.state2.FeedsState
import app.state2.MainState
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.FeedItemResponseParser
import community.feed.FeedItemGroupViewState
import app.stickers.diff.StateDiffer
import app.viewstate.CommentsViewState
import com.evnofen.feature.feeditem.FeedItemLayouts
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import redux.Reducer
import redux.ReduxStore
import text.HashtagExtractor

/**
 * The post's comment list: the comments the repository returns for the post reach the store, and
 * the comment feed lists them, one row a comment under its date.
 */
@RunWith(RobolectricTestRunner::class)
class CommentFeedViewTest {

    /**
     * Any call on the returned proxy throws UnsupportedOperationException named after the method,
     * so a dependency the test never expects to use fails loudly if it is touched. Only interface
     * types work, since Proxy requires one.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

    /**
     * Builds a comment on "item1" whose message is "hello " plus the id, so that rows can be
     * matched by text; for example, "c1" shows "hello c1".
     */
    private fun comment(id: String, userId: String) = CopiedComment(
        id, userId, "item1", 1_700_000_000_000L, null, "hello $id", null, 0, false, null, null,
        emptyList(), null, null
    )

    @Test
    fun thePostsCommentsFromTheRepositoryAreListed() {
        // The reducer replaces only commentState and leaves the rest of MainState as it was. The
        // function that CommentMapReducer returns for the context is applied to that slice on each
        // action.
        val store = ReduxStore(
            MainState(),
            Reducer<MainState, MainState> { context ->
                val comments = CommentMapReducer().reduce(context);
                { state: MainState, action -> state.copy(commentState = comments(state.commentState, action)) }
            },
            StateDiffer()
        )
        // Holds each feedItemId that getComments is called with, so the test can prove there was
        // exactly one request, for the post.
        val requested = mutableListOf<String>()
        // Every other member delegates to a throwing proxy, so getComments is the only usable
        // call. It returns "c1" by another user and then "c2" by "me", in that order, and ignores
        // lastId.
        val repository = object : CommentsRepository by unused<CommentsRepository>() {
            override suspend fun getComments(feedItemId: String, lastId: String?) =
                listOf(comment("c1", "other"), comment("c2", "me")).also { requested += feedItemId }
        }
        // The Unconfined scope and dispatcher start launched coroutines on the calling thread
        // instead of a background pool.
        val viewModel = CommonFeedItemViewModel(
            store, repository, unused<CommentActionRepository>(), unused<FeedItemSource>(),
            CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined, FeedSelectors(store), DeviceClock(), HashtagExtractor()
        )

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val feedView = CommentFeedView(activity, null)
        feedView.inflateLayout(FeedItemLayouts.commentFeed)
        // The fixed height leaves the list room to lay out both comment rows.
        activity.setContentView(feedView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2000))

        // As the feed item screen joins them: the post heads the feed, then the comment state for
        // the post feeds the comment list.
        val post = FeedItemResponseParser().parse("""{"feedItem":{"id":"item1","date":1,"postingUserId":"u7","text":"the post"},"premod":false}""").feedItem
        feedView.renderFeed(FeedItemGroupViewState(FeedsState(items = listOf(post)), "me", null))
        // Each state the subscription delivers is wrapped for the viewer "me" and rendered into
        // the comment list.
        viewModel.subscribeToFeedItem("item1") { state ->
            feedView.renderComments(CommentsViewState(state, "me", null))
        }
        viewModel.reloadComments("item1")
        // Runs anything the views queued on the main looper before the list is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("item1"), requested)
        val list = feedView.findViewById<RecyclerView>(res.ResourceIds.recyclerView)
        // An explicit measure and layout make the RecyclerView bind its rows into child views,
        // which the next lines read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        // Rows without a comment_message view drop out through mapNotNull, leaving only the
        // comment texts in display order.
        val shown = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(com.jalromex.popjam.R.id.comment_message)?.text?.toString() }
        assertEquals(listOf("hello c1", "hello c2"), shown)
    }
}
