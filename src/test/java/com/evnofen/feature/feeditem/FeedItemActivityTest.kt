/*
 * Tests the post detail screen under Robolectric with its dependencies wired by hand. wire()
 * installs an injector into HiltActivityApp that builds a ReduxStore from startState and a
 * CommonFeedItemViewModel over fake post and comment sources, then binds that view model and inert
 * proxies into the activity. The fakes record each fetch in requested, and the analytics proxy
 * records each call in tracked. The tests check both after idling the main looper. A test must set
 * startState before launching, because the injector reads it only when the activity is injected.
 */
package com.evnofen.feature.feeditem

import testing.viewTexts
import app.ixrovik.PelneTroApi
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.alerts.query.FeedSelectors
import app.comments2.CommentActionRepository
import app.comments4.CommentsRepository
import app.copy.withFeedAd
import app.events4.ValreLio
import app.copy.CopiedComment
import app.feed.item.CommonFeedItemViewModel
import app.feeditem.FeedItemSource
import app.platform.DeviceClock
import app.reducer.RootReducer
import app.state2.FeedPath
import app.state2.FeedsState
import app.state2.FeedsStateId
import app.state2.MainState
import app.stickers.diff.StateDiffer
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.FeedAdParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.FeedItemResponseParser
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.internal.GeneratedComponent
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import redux.ReduxStore
import testing.HiltActivityApp
import text.HashtagExtractor

/**
 * The post detail screen, opened for a post as AppNavigator.openFeedItem opens it: the post is
 * loaded through the screen's view model, then its comments, and the comment feed lists them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltActivityApp::class)
class FeedItemActivityTest {

    /**
     * Proxy for T whose every method throws UnsupportedOperationException carrying the method's
     * name. Used as a delegate, it lets only the overridden members be called, and any other call
     * fails the test.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

    // A dependency this flow only registers with or releases: its calls do nothing.
    private inline fun <reified T> idle(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            when (m.returnType) {
                // A proxy returning null for a primitive return type fails when the value is
                // unboxed, so boolean, int and long methods get false, 0 and 0L. Every other
                // return type gets null.
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                else -> null
            }
        } as T

    /**
     * Fetches in the order the fakes received them, as "post:<id>" or "comments:<id>". The first
     * test expects the post before its comments.
     */
    private val requested = mutableListOf<String>()

    // The analytics calls the screen makes, by name with their arguments.
    private val tracked = mutableListOf<Pair<String, List<Any?>>>()

    // The state the screen's store starts from (the feeds the app already holds).
    private var startState = MainState()

    /**
     * Comment "c1" gets user "uc1" and text "hello c1", the values the tests look for on screen
     * and pass to likeComment.
     */
    private fun comment(id: String) = CopiedComment(
        id, "u$id", "item1", 1_700_000_000_000L, null, "hello $id", null, 0, false, null, null,
        emptyList(), null, null
    )

    /**
     * Built through the real response parser, so the post's id and its text "the post" arrive as
     * they would from the server.
     */
    private fun post(id: String) = FeedItemResponseParser().parse(
        """{"feedItem":{"id":"$id","date":1,"postingUserId":"u7","text":"the post"},"premod":false}"""
    ).feedItem

    @Before
    fun wire() {
        // Runs at each injection, so every launched activity gets a new store starting from
        // startState as it stands at that moment.
        HiltActivityApp.inject = { inject(ReduxStore(startState, RootReducer(), StateDiffer())) }
    }

    private fun inject(store: ReduxStore<MainState>): Any {
        // Only getComments is implemented: it returns the same two comments for any lastId and
        // records the requested feed item.
        val comments = object : CommentsRepository by unused<CommentsRepository>() {
            override suspend fun getComments(feedItemId: String, lastId: String?) =
                listOf(comment("c1"), comment("c2")).also { requested += "comments:$feedItemId" }
        }
        val posts = object : FeedItemSource by unused<FeedItemSource>() {
            override suspend fun getFeedItem(id: String) = post(id).also { requested += "post:$id" }
        }
        // With Unconfined, coroutines run on the calling thread up to their first real suspension.
        // The fakes never suspend, so the loads finish during launch and the looper idle.
        val viewModel = CommonFeedItemViewModel(
            store, comments, unused<CommentActionRepository>(), posts,
            CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined, FeedSelectors(store), DeviceClock(), HashtagExtractor()
        )
        // Stands in for the activity component, and injectActivity sets every field through
        // FeedItemActivityBindings.
        return object : ActivityComponent, GeneratedComponent, FeedItemActivityInjector {
                override fun injectActivity(activity: FeedItemActivity) {
                    // The screen's post repository field receives the view model built above.
                    FeedItemActivityBindings.setPostRepository(activity, viewModel)
                    FeedItemActivityBindings.setNavigator(activity, idle())
                    // Records each analytics call by method name, with a null argument array
                    // recorded as an empty list, and returns null.
                    FeedItemActivityBindings.setAnalytics(activity, Proxy.newProxyInstance(
                        ValreLio::class.java.classLoader, arrayOf(ValreLio::class.java)
                    ) { _, m, args -> tracked += m.name to args.orEmpty().toList(); null } as ValreLio)
                    FeedItemActivityBindings.setCommentRepository(activity, idle())
                    FeedItemActivityBindings.setUserRepository(activity, idle())
                    FeedItemActivityBindings.setViewModelStore(activity, idle())
                    FeedItemActivityBindings.setImageLoader(activity, idle())
                    FeedItemActivityBindings.setSettings(activity, idle())
                    FeedItemActivityBindings.setBookmarks(activity, idle())
                    FeedItemActivityBindings.setLikes(activity, idle())
                    FeedItemActivityBindings.setShareHandler(activity, idle())
                    // No delight words: the pattern that the comment input sets (trackScreen) is the empty one.
                    FeedItemActivityBindings.setTracker(activity, object : PelneTroApi by idle<PelneTroApi>() { override fun buildHighlightRegex() = "()" })
                    FeedItemActivityBindings.setSession(activity, idle())
                    FeedItemActivityBindings.setPreferences(activity, idle())
                    FeedItemActivityBindings.setCrashReporter(activity, idle())
                    FeedItemActivityBindings.setNotifier(activity, idle())
                }
        }
    }

    @Test
    fun opensForAPostAndShowsItWithItsComments() {
        val scenario = ActivityScenario.launch<FeedItemActivity>(
            Intent(ApplicationProvider.getApplicationContext(), FeedItemActivity::class.java)
                .putExtra("Feed_Item_ID", "item1")
        )
        // Runs the work posted to the main thread so the loads and list updates are done before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        scenario.onActivity { activity ->
            assertEquals(listOf("post:item1", "comments:item1"), requested)
            val list = activity.findViewById<View>(R.id.feed_item_detail_comment_view)
                .findViewById<RecyclerView>(res.ResourceIds.recyclerView)
            // The list is measured and laid out at exactly 1000 by 4000, because a RecyclerView
            // binds its rows only during layout; without this viewTexts would find no row texts.
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 4000)
            val shown = viewTexts(list)
            assertTrue(shown.toString(), shown.contains("the post"))
            assertTrue(shown.toString(), shown.containsAll(listOf("hello c1", "hello c2")))
            // The comment input must be enabled once the post has loaded.
            assertTrue(activity.findViewById<View>(R.id.feed_item_detail_comment_input_view).isEnabled)
        }
    }

    @Test
    fun aCommentLikedOnAnAdvertisedPostIsReportedToItsAd() {
        // The post as the home feed holds it, with the ad it came with.
        val ad = FeedAdParser(1, 2, 3, 0L).parse("""{"feedItemId":"item1"}""")
        // The home feed of "me" already holds item1 carrying the ad, and the store built at
        // injection starts from this state.
        startState = MainState(feedsState = mapOf(FeedsStateId("me", FeedPath.Home) to FeedsState(items = listOf(post("item1").withFeedAd(ad)))))
        val scenario = ActivityScenario.launch<FeedItemActivity>(
            Intent(ApplicationProvider.getApplicationContext(), FeedItemActivity::class.java)
                .putExtra("Feed_Item_ID", "item1")
        )
        shadowOf(Looper.getMainLooper()).idle()
        scenario.onActivity { activity ->
            activity.likeComment("c1", "item1", false, "hello c1", "uc1")
            // Exactly one trackAdFeedback call must have been made; its first argument is the very
            // ad object from the state, and its second is true for the like.
            val (_, args) = tracked.single { it.first == "trackAdFeedback" }
            assertSame(ad, args[0])
            assertEquals(true, args[1])
        }
    }
}
