/*
 * Drives CommonEventDetailViewModel with a fake repository, a fixed clock and the real app store.
 * Everything runs on Dispatchers.Unconfined, so the assertions can follow the calls directly. The
 * fake's getEvent knows only e1 and throws IOException for any other id. registerForEvent records
 * the id, or throws registerFailure when one is set. The view model is stopped after each test.
 */
package quadara

import app.alerts.model.Metadata2
import app.alerts.model.Poll
import app.alerts.query.FeedSelectors
import app.events3.EventRepository
import app.state2.EvdaZoEventState
import calendar.CalendarUtils
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.createAppStore

/**
 * The event detail screen's actions (the component's EventDetailActions, injected into
 * JWMEventDetailActivity as its eventDetailViewModel): loading an event by id goes to the repository
 * and through the app's store to the screen's subscriber; registering goes to the repository and
 * reports its outcome to the error callback.
 */
@RunWith(RobolectricTestRunner::class)
class CommonEventDetailViewModelTest {

    private val clock = object : CalendarUtils {
        override fun getDayOfMonth() = 1
        override fun getCurrentTimeMillis() = 7L
        override val month = 1
        override fun getDurationMillis(startMilliseconds: Long, endMilliseconds: Long) = 0L
    }

    /**
     * The proxy Poll has identity equals and hashCode, returns "e1" for its id and null for every
     * other getter, so it is checked with assertSame.
     */
    private val event = Proxy.newProxyInstance(Poll::class.java.classLoader, arrayOf(Poll::class.java)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args[0]
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "event e1"
            "getId" -> "e1"
            else -> null
        }
    } as Poll

    /**
     * Event ids that reached the repository's registerForEvent without failing.
     */
    private val registered = mutableListOf<String>()
    /**
     * When set, the next registerForEvent throws it before recording anything.
     */
    private var registerFailure: Throwable? = null

    private val repository = object : EventRepository {
        override suspend fun getFeaturedEvents(userId: String) = emptyList<Poll>()
        override suspend fun getLiveEvents(userId: String, page: Int, perPage: Int) = emptyList<Poll>()
        override suspend fun getEvents(userId: String, page: Int, perPage: Int): Pair<Map<String, List<Poll>>, Metadata2> =
            error("not used")
        override suspend fun registerForEvent(userId: String, eventId: String) {
            registerFailure?.let { throw it }
            registered += eventId
        }
        override suspend fun getEvent(userId: String, eventId: String) =
            if (eventId == "e1") event else throw IOException("no event $eventId")
    }

    /**
     * createAppStore gives the app's real reducers, so the event state reaches the subscriber
     * through the actual store.
     */
    private val store = createAppStore()

    /**
     * Both the scope and the extra dispatcher are Unconfined, so repository calls and their
     * dispatched results finish before loadEvent or registerForEvent returns.
     */
    private val viewModel: EventDetailActions = CommonEventDetailViewModel(
        store, FeedSelectors(store), repository, clock, CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined
    )

    @After
    fun stop() = viewModel.stop()

    @Test
    fun loadingAnEventHandsItsStateToTheScreen() {
        val states = mutableListOf<EvdaZoEventState>()
        // Subscribing to e1 before loading collects every state the screen would get for that id.
        viewModel.subscribeToEvent("e1") { states += it }

        viewModel.loadEvent("e1")

        // Reset, then loading, then the loaded event.
        assertEquals(listOf(false, true, false), states.map { it.isLoading })
        assertSame(event, states.last().event)
        assertNull(states.last().error)
    }

    @Test
    fun aFailedLoadKeepsTheErrorInTheEventState() {
        val states = mutableListOf<EvdaZoEventState>()
        viewModel.subscribeToEvent("e2") { states += it }

        viewModel.loadEvent("e2")

        // The message of the fake's IOException is kept as the error, with no event and loading
        // finished.
        assertEquals("no event e2", states.last().error?.message)
        assertNull(states.last().event)
        assertEquals(false, states.last().isLoading)
    }

    @Test
    fun registeringReachesTheRepositoryAndReportsTheOutcome() {
        val outcomes = mutableListOf<Throwable?>()
        viewModel.setErrorCallback { outcomes += it }

        viewModel.registerForEvent("e1")
        registerFailure = IOException("full")
        // After the failure is set, the repository throws before recording, so registered holds e1
        // only once.
        viewModel.registerForEvent("e1")

        assertEquals(listOf("e1"), registered)
        // The callback gets null for the successful call and the thrown error for the failed one,
        // in call order.
        assertEquals(listOf(null, "full"), outcomes.map { it?.message })
    }
}
