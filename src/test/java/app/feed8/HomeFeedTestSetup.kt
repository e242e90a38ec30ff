package app.feed8

import app.alerts.model.FeedItem
import app.alerts.model.LoggedUser
import app.alerts.model.SearchMap
import app.alerts.query.FeedSelectors
import app.eltatra.AdRepository
import app.feed.post.PostToFeedApi
import app.feed.post.PostToFeedUseCase
import app.feed2.FeedStore
import app.feed7.CommonFeedRepository
import app.feeditem.FeedItemSource
import app.groups.api.GroupViewUseCase
import app.json.JsonMapper
import app.json2.Parser
import app.parsers.StringMapParser
import app.state2.FeedsStateId
import app.state2.MainState
import backend.BackendRule
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.FeedItemResponseParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.FeedWrapperParser
import feed.GetHomeFeedApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import lookup.Resolver
import com.mivolor.pj.mobile.common.shared.redux.Store
import settings.FileSettings

/**
 * What the home feed's tests share: posts made through the app's request, and a home feed view model
 * whose feed repository reads the home feed from the backend stand-in, with an in-memory feed cache,
 * no secret codes and no ad placement.
 */
class HomeFeedTestSetup(private val server: BackendRule) {

    /** Secret codes read from asset files; none here. */
    private fun noCodes() = FileSettings(
        object : Resolver { override fun resolve(name: String) = "{}" },
        "codes.json",
        StringMapParser(object : JsonMapper { override fun convert(json: JsonObject?): Map<String, Any> = emptyMap() }),
    )

    /** The on-device feed cache, kept in memory for the test. */
    private val cache = object : FeedStore {
        // Keyed by FeedsStateId.key. Lists keep insertion order.
        val items = mutableMapOf<String, MutableList<FeedItem>>()
        // Removes the item with that id from every cached feed, not just one.
        override fun remove(key: String) = items.values.forEach { list -> list.removeAll { it.id == key } }
        // Returns the first match across all feeds, or null when no feed holds the id.
        override fun get(identifier: String) = items.values.flatten().firstOrNull { it.id == identifier }
        // An unknown feed key gives an empty list rather than null.
        override fun getAll(id: FeedsStateId) = items[id.key].orEmpty()
        // Appends without checking for duplicates, so putting an item twice stores it twice.
        override fun put(id: FeedsStateId, data: FeedItem) { items.getOrPut(id.key) { mutableListOf() } += data }
    }

    /**
     * runBlocking returns the post response synchronously. Callers read its feedItem.id.
     */
    fun post(user: LoggedUser, text: String) = runBlocking {
        // Only the author's id and the text vary. Every other input is fixed.
        PostToFeedApi(server.connection(user.token), FeedItemResponseParser())
            .execute(PostToFeedUseCase.Input(user.id, "", false, null, text, emptyList(), null))
    }

    fun viewModel(store: Store<MainState>, scope: CoroutineScope, context: CoroutineContext, token: String): HomeFeedViewModel {
        // Adapts FeedWrapperParser to the Parser<SearchMap> type that GetHomeFeedApi takes.
        val feeds = object : Parser<SearchMap> { override fun parse(data: String) = FeedWrapperParser().parse(data) }
        val home = GetHomeFeedApi(server.connection(token), feeds)
        val unused = object : GroupViewUseCase { override suspend fun execute(input: GroupViewUseCase.GroupViewInput) = error("not used") }
        // The same home request object serves every feed slot. Each of the two noCodes() calls
        // builds its own FileSettings.
        val repository = CommonFeedRepository(home, home, home, home, home, unused, cache, noCodes(), noCodes())
        val ads = object : AdRepository {
            // error() throws IllegalStateException, so asking for an ad fails the test.
            override suspend fun loadAd(placementId: Int): FeedItem? = error("no ad placement is configured")
            override fun loadInterstitialAd() = error("not used")
        }
        val items = object : FeedItemSource {
            override val secretFontsLoader = noCodes()
            override val secretColoursLoader = noCodes()
            override suspend fun getFeedItem(id: String): FeedItem = error("not used")
        }
        return HomeFeedViewModel(store, FeedSelectors(store), scope, context, repository, items, ads)
    }
}
