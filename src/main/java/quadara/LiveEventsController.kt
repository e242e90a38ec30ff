/*
 * Contract for a live events calendar screen with tab selection, filtering, lifecycle calls and
 * two state flows.
 */
package quadara

import app.state2.EventsCalendarState
import app.state2.LiveEventsCalendarState
import kotlinx.coroutines.flow.StateFlow

interface LiveEventsController {

    fun setCallback(callback: (EventsCalendarState) -> Unit)

    fun selectTab(index: Int)

    fun clearFilter()

    fun start()

    fun pause()

    fun resume()

    fun stop()

    fun reload()

    /**
     * Calls through this interface that omit isRefresh pass false.
     */
    fun loadLiveEvents(isRefresh: Boolean = false)

    fun getLiveState(): StateFlow<EventsCalendarState>

    fun getFilterState(): StateFlow<LiveEventsCalendarState>

}
