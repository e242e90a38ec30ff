/*
 * Drives CommunityDetailViewModel against a real ReduxStore whose reducer runs ProfileReducer on
 * the community part of the state, then checks what ends up in that state or in the follow calls.
 * The view model reaches its data through CommonCommunitiesRepository. That repository is built
 * here from the default list and details APIs plus a follow API that only records its inputs. The
 * coroutine scope and the dispatcher are both unconfined, so each test can read the store straight
 * after calling the view model.
 */
package app.community

import app.alerts.model.LoggedUser
import app.alerts.model.TagItem
import app.alerts.model.TagList
import app.alerts.query.FeedSelectors
import app.json2.Parser
import app.reducer.ProfileReducer
import app.state2.MainState
import app.state2.SessionState
import calendar.CalendarUtils
import communities.CommonCommunitiesRepository
import community.DefaultCommunityDetailsApi
import community.DefaultCommunityListApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Reducer
import redux.ReduxStore
import redux.StateDelta
import subscribe.FollowTagApi
import testing.RecordingConnection
import text.HashtagExtractor

/** Community detail: the featured list, one community's details (or the error), following it. */
@RunWith(RobolectricTestRunner::class)
class CommunityDetailViewModelTest {

    /**
     * Fixed clock: its current time of 7 is what the featured list's timestamp is checked against.
     * Its other values are not asserted.
     */
    private val clock = object : CalendarUtils {
        override fun getDayOfMonth() = 1
        override fun getCurrentTimeMillis() = 7L
        override val month = 1
        override fun getDurationMillis(startMilliseconds: Long, endMilliseconds: Long) = 0L
    }

    /**
     * Every input given to followApi lands here in call order. The follow test uses single(),
     * which fails on zero calls or on more than one.
     */
    private val follows = mutableListOf<FollowTagApi.Input>()
    private val followApi = object : FollowTagApi {
        override suspend fun execute(input: FollowTagApi.Input) { follows += input }
    }

    private var tags: List<TagItem> = emptyList()
    /**
     * Ignores the data it is given and builds a TagList from whatever the tags field holds at
     * parse time, which stays empty in these tests.
     */
    private val tagParser = object : Parser<TagList> {
        override fun parse(data: String) = object : TagList { override val tags = this@CommunityDetailViewModelTest.tags }
    }

    /**
     * Logged user whose id u1 is expected as ownUserId in the follow input.
     */
    private val user = object : LoggedUser {
        override val id = "u1"
        override val token = "t1"
    }

    /**
     * Starts with the user logged in. For each action the reducer replaces only communityState
     * with ProfileReducer's result, and the delta lambda returns an empty list for every pair of
     * states.
     */
    private val store = ReduxStore(
        MainState(sessionState = SessionState(loggedUser = user)),
        Reducer<MainState, MainState> { { state, action -> state.copy(communityState = ProfileReducer(state.communityState, action)) } },
        StateDelta { _, _ -> emptyList() }
    )

    /**
     * DefaultCommunityDetailsApi reads through a RecordingConnection and parses tags with
     * tagParser.
     */
    private val viewModel = CommunityDetailViewModel(
        store,
        CommonCommunitiesRepository(DefaultCommunityListApi(), DefaultCommunityDetailsApi(RecordingConnection(), tagParser), followApi),
        clock, CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined, FeedSelectors(store), HashtagExtractor()
    )

    @Test
    fun loadingTheCommunitiesFillsTheFeaturedList() {
        viewModel.loadCommunities()

        val featured = store.current.communityState.featured
        // The test expects six featured communities from the default list API, stamped with the
        // clock's 7.
        assertEquals(6, featured.communities.size)
        assertEquals(7L, featured.timestamp)
    }

    @Test
    fun anUnknownCommunityEndsInAnError() {
        // An id the details API cannot resolve. The detail stays null, the error is set, and
        // loading is switched off even though the load failed.
        viewModel.load("nothing")

        val detail = store.current.communityState.detail
        assertNull(detail.detail)
        assertNotNull(detail.error)
        assertFalse(detail.isLoading)
    }

    @Test
    fun followingSendsTheToggledValueForTheCurrentUser() {
        // isFollowing describes the current state. So false here must produce a request to follow,
        // with value true, for target art and the logged user's id.
        viewModel.follow("art", isFollowing = false)

        assertEquals(FollowTagApi.Input(ownUserId = "u1", targetId = "art", value = true), follows.single())
    }
}
