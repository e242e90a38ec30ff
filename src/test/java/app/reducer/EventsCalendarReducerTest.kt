/*
 * Drives the events-calendar reducer from ContactsReducer through a load start, two pages, a reset
 * and an error, feeding each result into the next call. Page metadata is built from a page number
 * and a page count.
 */
package app.reducer

import app.alerts.model.Metadata2
import app.state2.EventsCalendarState
import app.state2.MainState
import app.state3.FeedState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Events calendar paging through the reducer RootReducer runs on eventsCalendarState.
 */
@RunWith(RobolectricTestRunner::class)
class EventsCalendarReducerTest {

    /**
     * reduce(MainState()) returns a function that takes the calendar state and an action and gives
     * the next state.
     */
    private val calendar = ContactsReducer().reduce(MainState())

    private fun page(page: Int, of: Int) = object : Metadata2 {
        override val pageCount = of
        override val page = page
    }

    @Test
    fun pagingStopsAtTheLastPageAndResetStartsOver() {
        val loading = calendar(EventsCalendarState(), FeedState.LoadResult.Pending)
        assertTrue(loading.isLoading)

        // Page 1 of 2 ends loading and stores page 1 without reaching the end.
        val first = calendar(loading, FeedState.LoadResult.Success(emptyMap(), page(1, 2)))
        assertFalse(first.isLoading)
        assertFalse(first.hasReachedEnd)
        assertEquals(1, first.page)

        val last = calendar(first, FeedState.LoadResult.Success(emptyMap(), page(2, 2)))
        // Page 2 of 2 is the last page, so hasReachedEnd turns true.
        assertTrue(last.hasReachedEnd)

        // A reset returns the default state, however far paging had gone.
        assertEquals(EventsCalendarState(), calendar(last, FeedState.Reset(5L)))
    }

    @Test
    fun failedPageKeepsTheError() {
        val error = IllegalStateException("offline")
        // The error is stored as the same instance.
        assertSame(error, calendar(EventsCalendarState(isLoading = true), FeedState.LoadResult.Error(error)).error)
    }
}
