/*
 * Contract for an event list: state is always typed UpcomingEventsState, while subscribe's
 * callback type is T.
 */
package quadara

import app.state2.UpcomingEventsState
import kotlinx.coroutines.flow.StateFlow
import redux.UiState

interface EventListViewModel<T: UiState> {

    val state: StateFlow<UpcomingEventsState>

    fun subscribe(callback: (T) -> Unit)

    fun onStart()

    fun onResume()

    fun stop()

}
