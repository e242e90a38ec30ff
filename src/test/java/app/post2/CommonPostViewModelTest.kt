/*
 * Drives CommonPostViewModel against a real app store and a CommonPostRepository whose feed-post
 * use case records each input and answers with a parsed entry of id "f9". The test starts a
 * session for "u1" and loads that user's profile. It then adds a middleware that collects every
 * FeedEvent2.AddItem dispatched afterwards. postToFeed runs its work in a scope built on a Job, so
 * the test joins that job's children before checking the sent input and the two feed additions.
 */
package app.post2

import app.alerts.model.CountInfo
import app.alerts.model.FeedEntry
import app.alerts.model.FeedItem
import app.alerts.model.LoggedUser
import app.alerts.model.Post
import app.alerts.query.FeedSelectors
import app.comments3.CommentCache
import app.feed.post.PostToFeedUseCase
import app.feed2.FeedStore
import app.json.JsonMapConverter
import app.parsers.StringMapParser
import app.platform.DeviceClock
import app.post.CommonPostRepository
import app.redux.Middleware
import app.settings.SettingStore
import app.state2.FeedPath
import app.state2.FeedsStateId
import app.state2.MainState
import app.state3.AuthAction
import app.state3.FeedEvent2
import app.state3.ProfileEvent
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.FeedItemResponseParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.UserParser
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import lookup.Resolver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Action
import redux.createAppStore
import settings.FileSettings

/**
 * Posting to the feed: the view model sends the image without line breaks, the trimmed text and the
 * community, and the posted item is added to the poster's home feed and the community's feed.
 */
@RunWith(RobolectricTestRunner::class)
class CommonPostViewModelTest {

    /**
     * Builds a proxy on which every method returns null; it fills dependencies this test does not
     * call.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * Inputs passed to the feed-post use case, in order.
     */
    private val sent = mutableListOf<PostToFeedUseCase.Input>()
    /**
     * Every name resolves to an empty JSON object, so both settings stores built from this start
     * with no entries.
     */
    private val noCodes = FileSettings(object : Resolver { override fun resolve(name: String) = "{}" }, "codes", StringMapParser(JsonMapConverter()))

    private val repository = CommonPostRepository(
        none(),
        object : PostToFeedUseCase {
            override suspend fun execute(input: PostToFeedUseCase.Input): FeedEntry {
                sent += input
                // The user id and text are echoed back into the item, and the fixed id "f9" is
                // what the AddItem assertions look for.
                return FeedItemResponseParser().parse(
                    """{"feedItem":{"id":"f9","date":1,"postingUserId":"${input.userId}","text":"${input.text}"},"premod":false}"""
                )
            }
        },
        none(), none(),
        object : FeedStore {
            override fun remove(key: String) {}
            override fun get(identifier: String): FeedItem? = null
            override fun getAll(id: FeedsStateId): List<FeedItem> = emptyList()
            override fun put(id: FeedsStateId, data: FeedItem) {}
        },
        object : CommentCache {
            override fun remove(key: String) {}
            override fun get(identifier: String): Post? = null
            override fun getAll(id: String): List<Post> = emptyList()
            override fun put(id: String, data: Post) {}
        },
        object : SettingStore {
            override fun write(data: CountInfo) {}
            override fun load(): CountInfo? = null
            override fun clear() {}
        },
        noCodes,
        noCodes
    )

    @Test
    fun aFeedPostIsSentCleanedAndAddedToHomeAndCommunityFeeds() {
        // The session supplies the id "u1" that appears in the sent input, and the profile load
        // puts user "u1" into state as well.
        val store = createAppStore()
        store.dispatch(AuthAction.StartSession(object : LoggedUser {
            override val id = "u1"
            override val token = "t1"
        }))
        store.dispatch(ProfileEvent.UserLoad.UserLoadSuccess("u1", 1, UserParser().parse("""{"id":"u1","name":"sam_1"}""")))
        val added = mutableListOf<FeedEvent2.AddItem>()
        // Added after the setup dispatches, so only actions caused by the post are collected.
        store.addMiddleware(object : Middleware<MainState> {
            override fun handle(state: MainState, action: Action) {
                if (action is FeedEvent2.AddItem) added += action
            }
        })
        val job = Job()
        // The work runs on Dispatchers.IO under the Job, which is what lets the test wait for it
        // below.
        val viewModel = CommonPostViewModel(store, FeedSelectors(store), CoroutineScope(job), Dispatchers.IO, DeviceClock(), repository, none())

        // The image "ab\ncd\n" should lose its line breaks, the text "  hello  " should be
        // trimmed, and "g1" is the community id.
        viewModel.postToFeed("ab\ncd\n", "  hello  ", true, null, null, emptyList(), "g1")
        // Joins each child launched under the job so the assertions see the finished post; joining
        // a child that has already completed returns at once.
        runBlocking { job.children.toList().forEach { it.join() } }

        // Expected input: user "u1", image "abcd", flag true, community "g1", text "hello", an
        // empty list and null.
        assertEquals(listOf(PostToFeedUseCase.Input("u1", "abcd", true, "g1", "hello", emptyList(), null)), sent)
        // Two AddItem actions in this order: the poster's Home feed first, then the Community feed
        // of "g1", both carrying item "f9".
        assertEquals(
            listOf(FeedsStateId("u1", FeedPath.Home).key to "f9", FeedsStateId("g1", FeedPath.Community).key to "f9"),
            added.map { it.id.key to it.item.id }
        )
    }
}
