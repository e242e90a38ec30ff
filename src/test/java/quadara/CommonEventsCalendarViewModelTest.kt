/*
 * Tests CommonEventsCalendarViewModel against a ReduxStore whose only reduced slice is the
 * calendar. The fake repository's getEvents records the page asked for and returns one day keyed
 * "day N". It also always reports two pages in total. A middleware records every dispatched action
 * so the badge scheduling can be checked. The clock is fixed at 0 and everything runs on
 * Dispatchers.Unconfined, so each call is done before its assertions.
 */
package quadara

import app.alerts.model.Metadata2
import app.alerts.model.Poll
import app.alerts.query.FeedSelectors
import app.events3.EventRepository
import app.redux.Middleware
import app.reducer.ContactsReducer
import app.state2.MainState
import app.state3.BadgeAction
import calendar.CalendarUtils
import enums.NavigationTab
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Action
import redux.Reducer
import redux.ReduxStore
import redux.StateDelta

/**
 * The events calendar pages through the store: the view model asks the repository for the page after
 * the ones the calendar reducer has counted, until the reducer marks the end; live events schedule
 * the events-tab badge.
 */
@RunWith(RobolectricTestRunner::class)
class CommonEventsCalendarViewModelTest {

    private val clock = object : CalendarUtils {
        override fun getDayOfMonth() = 1
        override fun getCurrentTimeMillis() = 0L
        override val month = 1
        override fun getDurationMillis(startMilliseconds: Long, endMilliseconds: Long) = 0L
    }

    /**
     * A proxy Poll with identity equals and the given start and end timestamps; the end may be
     * null.
     */
    private fun event(start: Long, end: Long?) = Proxy.newProxyInstance(
        Poll::class.java.classLoader, arrayOf(Poll::class.java)
    ) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args[0]
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "event($start, $end)"
            "getEventTimestamp" -> start
            "getEndTimestamp" -> end
            else -> null
        }
    } as Poll

    private val pagesAsked = mutableListOf<Int>()
    /**
     * The events the fake's getLiveEvents returns, set by each test before it loads.
     */
    private var live = emptyList<Poll>()

    private val repository = object : EventRepository {
        override suspend fun getFeaturedEvents(userId: String) = emptyList<Poll>()
        override suspend fun getLiveEvents(userId: String, page: Int, perPage: Int) = live
        override suspend fun getEvents(userId: String, page: Int, perPage: Int): Pair<Map<String, List<Poll>>, Metadata2> {
            pagesAsked += page
            // The metadata echoes the page asked for and reports pageCount 2, so the reducer can
            // mark the end once page 2 arrives.
            return mapOf("day $page" to listOf(event(page.toLong(), null))) to object : Metadata2 {
                override val pageCount = 2
                override val page = page
            }
        }
        override suspend fun registerForEvent(userId: String, eventId: String) {}
        override suspend fun getEvent(userId: String, eventId: String) = error("not used")
    }

    private val actions = mutableListOf<Action>()

    // The calendar slice as RootReducer reduces it.
    private val store = ReduxStore(
        MainState(),
        Reducer<MainState, MainState> { context ->
            { state, action -> state.copy(eventsCalendarState = ContactsReducer().reduce(context)(state.eventsCalendarState, action)) }
        },
        StateDelta { old, new -> if (old.eventsCalendarState == new.eventsCalendarState) emptyList() else listOf(new.eventsCalendarState) }
    ).apply {
        // Records each action, in dispatch order, for the badge assertions.
        addMiddleware(object : Middleware<MainState> {
            override fun handle(state: MainState, action: Action) {
                actions += action
            }
        })
    }

    private val viewModel = CommonEventsCalendarViewModel(
        store, FeedSelectors(store), repository, CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined, clock, false
    )

    @After
    fun stop() = viewModel.stop()

    @Test
    fun startLoadsTheNextPageUntilTheLastOne() {
        // The third start asks for nothing: after page 2 of 2, hasReachedEnd is true, so
        // pagesAsked stays [1, 2].
        viewModel.start()
        viewModel.start()
        viewModel.start()

        assertEquals(listOf(1, 2), pagesAsked)
        assertEquals(2, store.current.eventsCalendarState.page)
        assertEquals(true, store.current.eventsCalendarState.hasReachedEnd)
        assertEquals(listOf("day 1", "day 2"), store.current.eventsCalendarState.items.keys.toList())
    }

    @Test
    fun reloadStartsAgainFromTheFirstPage() {
        viewModel.start()
        viewModel.start()

        // reload asks for page 1 again and sets the state's page back to 1.
        viewModel.reload()

        assertEquals(listOf(1, 2, 1), pagesAsked)
        assertEquals(1, store.current.eventsCalendarState.page)
    }

    @Test
    fun anEventEndingInsideTheNextKeepsTheBadgeShownUntilTheNextEnds() {
        // Given out of start order: 20–40 first, then 10–30.
        live = listOf(event(20, 40), event(10, 30))

        viewModel.loadLiveEvents(false)

        // The badges are scheduled in start order. The event from 10 to 30 ends at 30, inside the
        // event from 20 to 40, so its schedule has no end (null) and the later one carries end 40.
        assertEquals(
            listOf(
                BadgeAction.ScheduleShowBadge(NavigationTab.EVENTS, 10, null),
                BadgeAction.ScheduleShowBadge(NavigationTab.EVENTS, 20, 40)
            ),
            actions.filterIsInstance<BadgeAction.ScheduleShowBadge>()
        )
    }

    @Test
    fun eventsAlreadyStartedScheduleNoBadgeOutsideTheCalendar() {
        // Starts at -5, before the clock's 0.
        live = listOf(event(-5, 40))

        // With false, the already started event schedules nothing.
        viewModel.loadLiveEvents(false)
        assertEquals(emptyList<Action>(), actions.filterIsInstance<BadgeAction.ScheduleShowBadge>())

        // With true, the same event is scheduled with its own start -5 and end 40.
        viewModel.loadLiveEvents(true)
        assertEquals(
            listOf(BadgeAction.ScheduleShowBadge(NavigationTab.EVENTS, -5, 40)),
            actions.filterIsInstance<BadgeAction.ScheduleShowBadge>()
        )
    }
}
