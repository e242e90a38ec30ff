/*
 * Wires ContactsReducer into the eventsCalendarState slice of a ReduxStore and reads the slice
 * back through FeedSelectors. Dispatching Pending turns isEventsCalendarLoading on, and the Error
 * that follows turns it off again.
 */
package app.alerts.query

import app.reducer.ContactsReducer
import app.state2.MainState
import app.state3.FeedState
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Reducer
import redux.ReduxStore
import redux.StateDelta

/** A selector reads, at call time, the calendar slice the calendar reducer wrote into the store. */
@RunWith(RobolectricTestRunner::class)
class FeedSelectorsTest {

    @Test
    fun pendingChangesFollowTheCalendarLoad() {
        val calendar = ContactsReducer()
        val store = ReduxStore(
            MainState(),
            Reducer<MainState, MainState> { context ->
                { old, action -> old.copy(eventsCalendarState = calendar.reduce(context)(old.eventsCalendarState, action)) }
            },
            StateDelta { _, _ -> emptyList() }
        )
        // Built once, before both dispatches; the two asserts differ only because the store
        // changed in between.
        val query = FeedSelectors(store)

        store.dispatch(FeedState.LoadResult.Pending)
        assertTrue(query.isEventsCalendarLoading())

        store.dispatch(FeedState.LoadResult.Error(IllegalStateException("offline")))
        assertFalse(query.isEventsCalendarLoading())
    }
}
