/*
 * Runs the search reducer from ComposeStateReducerFactory and the app-state reducer from
 * ControlReducer, each built from MainState, over chains of events. Search events carry a term and
 * a timestamp, and the app reducer tracks the launch flag and the background timestamp.
 */
package app.reducer

import app.state2.AppState
import app.state2.MainState
import app.state2.SearchState
import app.state3.AppEvent
import app.state3.SearchEvent3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The search and app-state reducers, each reducing its own slice of MainState as RootReducer runs them.
 */
@RunWith(RobolectricTestRunner::class)
class SearchAndLaunchReducersTest {

    /**
     * Each reduce(MainState()) returns a function that takes a slice state and an event and gives
     * the next slice state.
     */
    private val search = ComposeStateReducerFactory().reduce(MainState())
    private val app = ControlReducer().reduce(MainState())

    @Test
    fun searchLoadsWhileRunningAndStopsOnResult() {
        // Start sets loading and stores the term.
        val started = search(SearchState(), SearchEvent3.SearchStart("cats", 10L))
        assertTrue(started.isLoading)
        assertEquals("cats", started.term)

        // Success ends loading and takes the event's timestamp, 11.
        val done = search(started, SearchEvent3.SearchSuccess("cats", emptyList(), emptyList(), emptyList(), 11L))
        assertFalse(done.isLoading)
        assertEquals(11L, done.timestamp)
    }

    @Test
    fun searchErrorKeepsTheTermAndClearDropsTheErrorButNotLoading() {
        val error = IllegalStateException("offline")
        val started = search(SearchState(), SearchEvent3.SearchStart("cats", 10L))
        // Error ends loading, keeps the same error instance and keeps the term "cats".
        val failed = search(started, SearchEvent3.SearchError("cats", error, 12L))
        assertFalse(failed.isLoading)
        assertSame(error, failed.error)
        assertEquals("cats", failed.term)

        // Clear is applied to the started state, not the failed one: it empties the term and the
        // error but leaves loading true.
        val cleared = search(started, SearchEvent3.SearchClear(13L))
        assertEquals("", cleared.term)
        assertNull(cleared.error)
        assertTrue(cleared.isLoading)
    }

    @Test
    fun launchFlagFollowsLaunchEventsAndBackgroundKeepsIt() {
        val launched = app(AppState(), AppEvent.Launch.Completed)
        assertTrue(launched.hasLaunched)
        // Background records 99 and leaves hasLaunched true.
        val background = app(launched, AppEvent.Background(99L))
        assertEquals(AppState(backgroundTimestamp = 99L, hasLaunched = true), background)
        // Launch.Reset clears the launch flag.
        assertFalse(app(background, AppEvent.Launch.Reset).hasLaunched)
    }
}
