/*
 * Drives GroupFeedViewModel.resetFeedState against hand-written fakes. A GroupFeedApi fake records
 * each page call and returns an empty page or throws `pageError`. An AdRepository fake records the
 * placement and always throws. recordingStore starts from a MainState whose Community feed config
 * holds the placement id under test and a page size of 25, and appends every dispatched action to
 * `actions`. Both fakes append to the shared `requests` list, so its order shows which calls ran
 * and in what sequence. Dispatchers.Unconfined runs launched work on the calling thread, so
 * assertions can follow resetFeedState with no waiting.
 */
package app.feed8

import app.alerts.model.FeedItem
import app.alerts.model.SearchMap
import app.alerts.model.User2
import app.alerts.query.FeedSelectors
import app.eltatra.AdRepository
import app.feed7.GroupFeedApi
import app.feeditem.FeedItemSource
import app.state2.ConfigState
import app.state2.FeedConfigState
import app.state2.FeedPath
import app.state2.FeedsStateId
import app.state2.MainState
import app.state3.FeedEvent2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Action
import settings.FileSettings
import testing.recordingStore

/**
 * The group feed loads a page of the group's Community feed, sized by the Community placement, and
 * an ad from that placement; the page's outcome is dispatched for the group's feed id.
 */
@RunWith(RobolectricTestRunner::class)
class GroupFeedViewModelTest {

    /**
     * A page call adds its five arguments. An ad call adds "ad" and the placement id.
     */
    private val requests = mutableListOf<List<Any?>>()
    private val actions = mutableListOf<Action>()
    /**
     * Read inside the fake at call time, so it must be set before resetFeedState runs. Null lets
     * the page succeed.
     */
    private var pageError: Throwable? = null

    private fun viewModel(placementId: Int?): GroupFeedViewModel {
        // The 25 here is the limit expected in the first page request.
        val store = recordingStore(actions, MainState(configState = ConfigState(feedConfig = mapOf(FeedPath.Community to FeedConfigState(placementId, 25)))))
        val feeds = object : GroupFeedApi {
            override suspend fun fetchGroupFeed(groupId: String, limit: Int, lastId: String?, lastEngagementId: String?, hybrid: Boolean): SearchMap {
                requests += listOf(groupId, limit, lastId, lastEngagementId, hybrid)
                // Throws after recording, so a failed page still counts as one request.
                pageError?.let { throw it }
                return object : SearchMap {
                    override val feedItems = emptyList<FeedItem>()
                    override val userDetails = emptyMap<String, User2?>()
                }
            }
            override suspend fun fetchGroupFeedItem(groupId: String, feedItemId: String) {}
            // These loaders throw, so any read of them by the view model fails the test.
            override val secretFontsLoader: FileSettings get() = throw UnsupportedOperationException()
            override val secretColoursLoader: FileSettings get() = throw UnsupportedOperationException()
        }
        val items = object : FeedItemSource {
            override suspend fun getFeedItem(id: String): FeedItem = throw UnsupportedOperationException()
            override val secretFontsLoader: FileSettings get() = throw UnsupportedOperationException()
            override val secretColoursLoader: FileSettings get() = throw UnsupportedOperationException()
        }
        val ads = object : AdRepository {
            // Records the placement before failing, so a test can see that the ad was requested
            // even though it never loads.
            override suspend fun loadAd(placementId: Int): FeedItem? {
                requests += listOf("ad", placementId)
                throw IllegalStateException("no fill")
            }
            override fun loadInterstitialAd() {}
        }
        return GroupFeedViewModel(
            store, FeedSelectors(store), CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined,
            feeds, items, ads, { true }
        )
    }

    /**
     * Compared by `key`, as the group id with the Community path.
     */
    private val feedId = FeedsStateId("g1", FeedPath.Community)

    @Test
    fun loadsTheGroupPageSizedByThePlacement() {
        // With no placement id, no ad is requested.
        viewModel(placementId = null).resetFeedState("g1")

        // Exactly one page request: group g1, limit 25, no last ids (a first page), hybrid true.
        assertEquals(listOf(listOf<Any?>("g1", 25, null, null, true)), requests)
        assertTrue(actions.last() is FeedEvent2.LoadEvent.LoadSuccess)
        assertEquals(feedId.key, (actions.last() as FeedEvent2.LoadEvent.LoadSuccess).id.key)
    }

    @Test
    fun aFailedAdStillShowsThePage() {
        viewModel(placementId = 7).resetFeedState("g1")

        // The ad for placement 7 is requested after the page. Its failure still leaves LoadSuccess
        // as the last action.
        assertEquals(listOf<Any?>("ad", 7), requests.last())
        assertTrue(actions.last() is FeedEvent2.LoadEvent.LoadSuccess)
    }

    @Test
    fun aFailedPageIsDispatchedAsLoadError() {
        val error = IllegalStateException("offline")
        pageError = error
        viewModel(placementId = 7).resetFeedState("g1")

        // Only the page was requested, so a failed page stops the view model before any ad
        // request.
        assertEquals(1, requests.size)
        // assertSame shows that the exact thrown instance reaches LoadError, not a wrapper.
        assertSame(error, (actions.last() as FeedEvent2.LoadEvent.LoadError).error)
    }
}
