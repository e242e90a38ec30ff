package app.feed8

import app.alerts.model.FeedItem
import app.alerts.model.LoggedUser
import app.alerts.model.SearchMap
import app.alerts.query.FeedSelectors
import app.auth2.SignUpApi
import app.eltatra.AdRepository
import app.errors.MissingUserIdException
import app.feed.post.PostToFeedApi
import app.feed.post.PostToFeedUseCase
import app.feed2.FeedStore
import app.feed7.CommonFeedRepository
import app.feeditem.FeedItemSource
import app.groups.api.GroupViewUseCase
import app.json.JsonMapper
import app.json2.Parser
import app.parsers.LoggedUserParser
import app.parsers.StringMapParser
import app.state2.FeedsStateId
import app.state2.MainState
import app.state3.FeedEvent2
import backend.BackendRule
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.FeedItemResponseParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.FeedWrapperParser
import feed.GetHomeFeedApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import lookup.Resolver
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
import settings.FileSettings
import timezone.TimeZoneProvider

/** The home feed view model loads a user's posts from the backend stand-in through the feed repository and home feed request. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedViewModelTest {

    @get:Rule val server = BackendRule()
    private val backend = server.backend
    private val actions = mutableListOf<Action>()
    private val job = SupervisorJob()

    private fun signUp(name: String): LoggedUser = runBlocking {
        val zone = object : TimeZoneProvider { override fun getTimeZoneId() = "UTC" }
        val users = object : Parser<LoggedUser> { override fun parse(data: String) = LoggedUserParser().parse(data) }
        val errors = object : Parser<app.alerts.model.Flags> { override fun parse(data: String) = error(data) }
        SignUpApi(server.connection(), zone, users, errors).execute(SignUpApi.Input(name, "secret", null))
    }

    /** Secret codes read from asset files; none here. */
    private fun noCodes() = FileSettings(
        object : Resolver { override fun resolve(name: String) = "{}" },
        "codes.json",
        StringMapParser(object : JsonMapper { override fun convert(json: JsonObject?): Map<String, Any> = emptyMap() }),
    )

    /** The on-device feed cache, kept in memory for the test. */
    private val cache = object : FeedStore {
        val items = mutableMapOf<String, MutableList<FeedItem>>()
        override fun remove(key: String) = items.values.forEach { list -> list.removeAll { it.id == key } }
        override fun get(identifier: String) = items.values.flatten().firstOrNull { it.id == identifier }
        override fun getAll(id: FeedsStateId) = items[id.key].orEmpty()
        override fun put(id: FeedsStateId, data: FeedItem) { items.getOrPut(id.key) { mutableListOf() } += data }
    }

    private fun viewModel(token: String): HomeFeedViewModel {
        val store = ReduxStore(
            MainState(),
            Reducer<MainState, MainState> { _ -> { old, action -> actions += action; old } },
            StateDelta { _, _ -> emptyList() },
        )
        val feeds = object : Parser<SearchMap> { override fun parse(data: String) = FeedWrapperParser().parse(data) }
        val home = GetHomeFeedApi(server.connection(token), feeds)
        val unused = object : GroupViewUseCase { override suspend fun execute(input: GroupViewUseCase.GroupViewInput) = error("not used") }
        val repository = CommonFeedRepository(home, home, home, home, home, unused, cache, noCodes(), noCodes())
        val ads = object : AdRepository {
            override suspend fun loadAd(placementId: Int): FeedItem? = error("no ad placement is configured")
            override fun loadInterstitialAd() = error("not used")
        }
        val items = object : FeedItemSource {
            override val secretFontsLoader = noCodes()
            override val secretColoursLoader = noCodes()
            override suspend fun getFeedItem(id: String): FeedItem = error("not used")
        }
        return HomeFeedViewModel(store, FeedSelectors(store), CoroutineScope(job), Dispatchers.IO, repository, items, ads)
    }

    private fun settle() = runBlocking { job.children.toList().joinAll() }

    @Test
    fun aPostMadeThroughTheAppShowsInItsAuthorsHomeFeed() {
        val ann = signUp("ann_1")
        val post = runBlocking {
            PostToFeedApi(server.connection(ann.token), FeedItemResponseParser())
                .execute(PostToFeedUseCase.Input(ann.id, "", false, null, "hello feed", emptyList(), null))
        }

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
        val ann = signUp("ann_1")

        viewModel(ann.token).refreshFeedState("")
        settle()

        val failed = actions.filterIsInstance<FeedEvent2>().last() as FeedEvent2.LoadEvent.LoadError
        assertTrue(failed.error is MissingUserIdException)
    }

    @Test
    fun postingWithoutAUserIsRefusedBeforeAnyRequest() {
        val refused = runCatching {
            runBlocking {
                PostToFeedApi(server.connection(), FeedItemResponseParser())
                    .execute(PostToFeedUseCase.Input("", "", false, null, "hi", emptyList(), null))
            }
        }.exceptionOrNull()
        assertTrue(refused is MissingUserIdException)
    }
}
