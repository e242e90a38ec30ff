/*
 * Keeps local copies of two slices of the store's MainState, loads paged calendar events and live
 * events from the repository, and reports each load as store actions. Two jobs started during
 * construction copy eventsCalendarState and liveEventsCalendarState into private flows, which
 * getLiveState and getFilterState expose. stop cancels both jobs and removes the callback
 * subscriber, and nothing in this class restarts the jobs afterwards. start only launches a
 * request when the selectors report that loading is idle and the end has not been reached. Live
 * events also turn into badge schedules through processEvents.
 */
package quadara

import app.alerts.model.Poll
import app.alerts.query.FeedSelectors
import app.alerts.subscription.FeedDeltaMapHandler
import app.events3.EventRepository
import app.redux2.DeltaSubscriber
import app.state2.EventsCalendarState
import app.state2.LiveEventsCalendarState
import app.state2.MainState
import app.state3.BadgeAction
import app.state3.EventsState
import app.state3.FeedState
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import enums.NavigationTab
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CommonEventsCalendarViewModel(
    private val store: Store<MainState>,
    private val query: FeedSelectors,
    private val repository: EventRepository,
    private val scope: CoroutineScope,
    private val uiContext: CoroutineContext,
    private val calendarUtils: CalendarUtils,
    private val isStaging: Boolean,
) : LiveEventsController {

    private val stateFlow: MutableStateFlow<EventsCalendarState> =
        MutableStateFlow(EventsCalendarState())

    private val state: StateFlow<EventsCalendarState> = stateFlow

    private val liveStateFlow: MutableStateFlow<LiveEventsCalendarState> =
        MutableStateFlow(LiveEventsCalendarState())

    private val liveCalendarState: StateFlow<LiveEventsCalendarState> = liveStateFlow

    private var subscriber: DeltaSubscriber? = null

    /**
     * Runs in scope on uiContext from construction until stop cancels it, forwarding every mapped
     * store state into stateFlow.
     */
    private val calendarJob: Job = scope.launch(uiContext) {
        val flow = store.stateFlow.map { it.eventsCalendarState }
        flow.collect { stateFlow.emit(it) }
    }

    private val liveCalendarJob: Job = scope.launch(uiContext) {
        val flow = store.stateFlow.map { it.liveEventsCalendarState }
        flow.collect { liveStateFlow.emit(it) }
    }

    /**
     * Dispatching Reset first lets start compute its page from the reset feed state.
     */
    override fun reload() {
        store.dispatch(FeedState.Reset(calendarUtils.getCurrentTimeMillis()))
        start()
    }

    override fun start() {
        // This check keeps overlapping page requests and requests past the last page from being
        // sent.
        if (!query.hasEventsCalendarReachedEnd() && !query.isEventsCalendarLoading()) {
            val userId = query.getCurrentUserId()
            scope.launch(uiContext) {
                try {
                    store.dispatch(FeedState.LoadResult.Pending)
                    // Pages are requested one past the stored count, so after 2 loaded pages this
                    // requests page 3.
                    val page = query.getPageCount() + 1
                    // getEvents returns a pair, split here into loaded and pending for the Success
                    // action.
                    val (loaded, pending) = repository.getEvents(userId, page)
                    store.dispatch(FeedState.LoadResult.Success(loaded, pending))
                } catch (t: Throwable) {
                    store.dispatch(FeedState.LoadResult.Error(t))
                }
            }
        }
    }

    /**
     * Only one callback subscriber is held at a time.
     */
    override fun setCallback(callback: (EventsCalendarState) -> Unit) {
        // An existing subscriber is removed and replaced by one for the new callback.
        subscriber?.let {
            store.removeSubscriber(it)
        }
        val target = FeedDeltaMapHandler {
            callback(it)
        }
        subscriber = target
        store.addSubscriber(target)
    }

    override fun stop() {
        subscriber?.let {
            store.removeSubscriber(it)
        }
        // Clearing the reference keeps a later setCallback from removing the same subscriber
        // twice.
        subscriber = null
        calendarJob.cancel()
        liveCalendarJob.cancel()
    }

    override fun pause() {
        store.dispatch(FeedState.Refreshing)
    }

    override fun resume() {
        store.dispatch(FeedState.Empty)
    }

    override fun loadLiveEvents(calendar: Boolean) {
        val userId = query.getCurrentUserId()
        // EventsIdle is dispatched synchronously, before the request is launched.
        store.dispatch(EventsState.EventsIdle)
        scope.launch(uiContext) {
            try {
                val events = repository.getLiveEvents(userId, 1, 100)
                // Badges are scheduled before EventsSuccess, so an exception in processEvents
                // dispatches EventsError instead.
                processEvents(events, calendar)
                store.dispatch(EventsState.EventsSuccess(events))
            } catch (e: Exception) {
                store.dispatch(EventsState.EventsError(e))
            }
        }
    }

    // Schedules an events badge per event; overlapping events drop their end time so the badge stays shown.
    private fun processEvents(events: List<Poll>, calendar: Boolean) {
        val currentTime = calendarUtils.getCurrentTimeMillis()
        val eventsDates = events.map { it.eventTimestamp to it.endTimestamp }
        // Outside calendar mode only events starting strictly after now are kept, while calendar
        // mode keeps past starts, which give negative delays.
        val upcomingEvents = if (calendar) eventsDates else eventsDates.filter {
            it.first - currentTime > 0
        }
        val sortedEvents = upcomingEvents.sortedWith { event1, event2 ->
            compareValues(event1.first, event2.first)
        }
        if (sortedEvents.isEmpty()) {
            return
        }
        val resultRound = mutableListOf<Pair<Long, Long?>>()
        resultRound.add(sortedEvents.first())
        // The second value tracks the latest finish seen so far, with a missing end counted as
        // Long.MAX_VALUE.
        var currentExploredRound =
            Pair<Int, Long>(0, sortedEvents.first().second ?: Long.MAX_VALUE)
        for (i in 1 until sortedEvents.size) {
            val start = sortedEvents[i].first
            val finish = sortedEvents[i].second ?: Long.MAX_VALUE
            // resultRound gains exactly one entry per iteration, so index i - 1 is always the
            // previous sorted event.
            val lastRefresh = resultRound[i - 1].second ?: Long.MAX_VALUE
            if (finish >= currentExploredRound.second) {
                currentExploredRound = Pair(i, finish)
            }
            // With now at 0, sorted (10,20),(15,30),(40,50) gives i=1: 15<20<30, so the first
            // event's end becomes null.
            if (start < lastRefresh && lastRefresh < finish) {
                resultRound[i - 1] = Pair(resultRound[i - 1].first, null)
            }
            // An event starting before the previous end and finishing before the latest finish is
            // nested, so its end is dropped; the example's (15,30) keeps its end because 30 is not
            // below 30.
            if (start < lastRefresh && finish < currentExploredRound.second) {
                resultRound.add(Pair(sortedEvents[i].first, null))
            } else {
                resultRound.add(Pair(sortedEvents[i].first, sortedEvents[i].second))
            }
        }
        // The example dispatches delays 10/null, 15/30 and 40/50, all relative to the same
        // currentTime.
        resultRound.forEach { (startTime, endTime) ->
            val delay = startTime - currentTime
            val finishDelay = endTime?.let { it - currentTime }
            store.dispatch(BadgeAction.ScheduleShowBadge(NavigationTab.EVENTS, delay, finishDelay))
        }
    }

    override fun selectTab(currentTab: Int) {
        store.dispatch(FeedState.AreaLeft(currentTab))
    }

    override fun clearFilter() {
        // Initial is dispatched before reload, which then also dispatches Reset and calls start.
        store.dispatch(FeedState.Initial)
        reload()
    }

    override fun getFilterState(): StateFlow<LiveEventsCalendarState> =
        liveCalendarState

    override fun getLiveState(): StateFlow<EventsCalendarState> =
        state

    companion object {
    }
}
