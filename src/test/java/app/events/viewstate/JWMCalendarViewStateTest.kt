package app.events.viewstate

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.state2.EventsCalendarState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.TimeZone

/**
 * The calendar's day sections: their order, today/tomorrow headers, the events of a day in start
 * order, and the placeholders while loading.
 */
@RunWith(RobolectricTestRunner::class)
class JWMCalendarViewStateTest {

    private val resources = JWMEventViewStateResources(ApplicationProvider.getApplicationContext<Application>())
    private val utc = TimeZone.getTimeZone("UTC")

    @Test
    fun sectionsAreOrderedByDayWithRelativeHeadersAndEventsByStart() {
        val late = event("late", NOW + DAY + 5 * HOUR)
        val early = event("early", NOW + DAY + HOUR)
        val state = EventsCalendarState(
            items = mapOf("2026-12-17" to listOf(late, early), "2026-12-16" to listOf(event("now", NOW)))
        )
        val viewState = JWMCalendarViewState(resources, state, Date(NOW), utc)

        assertEquals(listOf("2026-12-16", "2026-12-17"), viewState.sectionKeys)
        assertEquals("Today", viewState.sectionLabel("2026-12-16").single().title)
        assertEquals("Tomorrow", viewState.sectionLabel("2026-12-17").single().title)
        assertTrue(viewState.sectionLabel("2026-12-18").isEmpty())
        assertEquals(listOf("early", "late"), viewState.sectionItems("2026-12-17").map { it.id })
        assertEquals("late", viewState.firstSectionItem("2026-12-17").single().id)
        assertEquals("Upcoming", viewState.headers.single().title)
        assertTrue(viewState.placeholders.isEmpty() && viewState.dayIndices.isEmpty())
    }

    @Test
    fun loadingWithNoSectionsShowsPlaceholdersAndNoHeader() {
        val viewState = JWMCalendarViewState(resources, EventsCalendarState(isLoading = true), Date(NOW), utc)
        assertEquals((0..9).toList(), viewState.placeholders)
        assertEquals(listOf(0), viewState.dayIndices)
        assertTrue(viewState.headers.isEmpty())
        assertTrue(viewState.firstSectionItem("2026-12-16").isEmpty())
    }
}
