/*
 * Drives CommonFeedItemActionsViewModel against a real CommonFeedItemActionsRepository and
 * ReduxStore whose use cases are local objects. Each fake records its input in calls. The delete
 * and vote fakes first throw whatever failDelete or failVote holds, so setting one field turns a
 * case into a failure. With Unconfined dispatchers the coroutines run on the calling thread, so by
 * the time a view-model call returns, its use case has run and its callbacks have fired. The user
 * id in every input comes from the session's logged user u1.
 */
package app.feed.item

import app.alerts.model.FeedItem
import app.alerts.model.LoggedUser
import app.alerts.model.LongMap
import app.alerts.query.FeedSelectors
import app.feed.post.RejamUseCase
import app.feed2.FeedStore
import app.feeditem.CommonFeedItemActionsRepository
import app.platform.DeviceClock
import app.redux.Middleware
import app.report.ReportUseCase
import app.state2.FeedsStateId
import app.state2.MainState
import app.state2.SessionState
import app.state3.FeedEvent3
import app.storage2.Store2
import feeditem.DeleteFeedItemUseCase
import feeditem.LikeFeedItemUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import potd.CounterStore
import redux.Action
import redux.Reducer
import redux.ReduxStore
import redux.StateDelta
import vote.VoteFeedItemApi

/**
 * Post actions (delete, report, vote) go from the actions view model through the repository to the
 * use cases, and their outcomes come back through the store's middleware or the result callback.
 */
@RunWith(RobolectricTestRunner::class)
class FeedItemActionsTest {

    /**
     * Use-case inputs, in call order.
     */
    private val calls = mutableListOf<Any>()
    /**
     * Null means the delete succeeds.
     */
    private var failDelete: Throwable? = null
    /**
     * Null means the vote succeeds.
     */
    private var failVote: Throwable? = null
    /**
     * Keys passed to FeedStore.remove, which happens only after a successful delete.
     */
    private val removed = mutableListOf<String>()

    /**
     * The reducer returns the state unchanged and StateDelta reports no changes. Dispatched
     * actions still reach the middleware, but they never alter the session.
     */
    private val store = ReduxStore(
        MainState(sessionState = SessionState(loggedUser = object : LoggedUser {
            override val id = "u1"
            override val token = "t"
        })),
        Reducer<MainState, MainState> { { state, _ -> state } },
        StateDelta { _, _ -> emptyList() }
    )

    private val repository = CommonFeedItemActionsRepository(
        object : ReportUseCase { override suspend fun execute(input: ReportUseCase.Input) { calls += input } },
        object : DeleteFeedItemUseCase {
            override suspend fun execute(input: DeleteFeedItemUseCase.Input) { failDelete?.let { throw it }; calls += input }
        },
        object : LikeFeedItemUseCase { override suspend fun execute(input: LikeFeedItemUseCase.Input) { calls += input } },
        object : VoteFeedItemApi { override suspend fun execute(input: VoteFeedItemApi.VoteFeedItemInput) { failVote?.let { throw it }; calls += input } },
        object : RejamUseCase { override suspend fun execute(input: RejamUseCase.Input) = throw UnsupportedOperationException() },
        object : FeedStore {
            override fun remove(key: String) { removed += key }
            override fun get(identifier: String): FeedItem? = null
            override fun getAll(id: FeedsStateId): List<FeedItem> = emptyList()
            override fun put(id: FeedsStateId, data: FeedItem) {}
        },
        object : Store2 {
            override fun write(data: LongMap) {}
            override fun load(): LongMap? = null
            override fun clear() {}
        },
        object : CounterStore {
            override fun write(data: Int) {}
            override fun load(): Int? = null
            override fun clear() {}
        }
    )

    /**
     * The selectors read the same store, so the view model sees the user u1.
     */
    private val viewModel = CommonFeedItemActionsViewModel(
        store, FeedSelectors(store), CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined,
        repository, DeviceClock()
    )

    @Test
    fun deleteRemovesTheItemAndReportsSuccess() {
        val results = mutableListOf<Result<Unit>>()
        // The callback is registered before deleting, so the delete's outcome is delivered to it.
        viewModel.fetchFeedItemState { results += it }

        viewModel.deleteComment("f1")

        // The input carries the session user first and the item id second.
        assertEquals(listOf<Any>(DeleteFeedItemUseCase.Input("u1", "f1")), calls)
        assertEquals(listOf("f1"), removed)
        assertEquals(listOf(Result.success(Unit)), results)
    }

    @Test
    fun failedDeleteKeepsTheCacheAndReportsTheError() {
        // This exception is thrown before the delete is recorded. Nothing is removed, and the
        // callback gets a failure holding this same error.
        val error = IllegalStateException("offline")
        failDelete = error
        val results = mutableListOf<Result<Unit>>()
        viewModel.fetchFeedItemState { results += it }

        viewModel.deleteComment("f1")

        assertEquals(emptyList<String>(), removed)
        assertEquals(listOf(Result.failure<Unit>(error)), results)
    }

    @Test
    fun reportSendsTheUserAndItemAndCallsBack() {
        // This callback takes result.Result, not Kotlin's Result.
        val results = mutableListOf<result.Result<Unit>>()
        viewModel.observeFeedItem { results += it }

        viewModel.reportFeedItem("f2")

        assertEquals(listOf<Any>(ReportUseCase.Input("u1", "f2")), calls)
        assertEquals(listOf(result.Result.success(Unit)), results)
    }

    @Test
    fun voteSendsTheInvertedFlag() {
        viewModel.setFeedItemFlag("f3", false)

        // Passing false sends true. The input order is item, user, then flag.
        assertEquals(listOf<Any>(VoteFeedItemApi.VoteFeedItemInput("f3", "u1", true)), calls)
    }

    @Test
    fun failedVoteTakesTheShownVoteBack() {
        failVote = IllegalStateException("offline")
        val shown = mutableListOf<Boolean>()
        // Records the value of each LikeToggle action, in dispatch order.
        store.addMiddleware(object : Middleware<MainState> {
            override fun handle(state: MainState, action: Action) {
                if (action is FeedEvent3.Like.LikeToggle) shown += action.value
            }
        })

        viewModel.setFeedItemFlag("f3", false)

        // True is shown at once, then set back to false when the vote throws.
        assertEquals(listOf(true, false), shown)
    }
}
