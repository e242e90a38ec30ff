/*
 * Checks the calendar view states built from EventsCalendarState and UpcomingEventsState: day
 * section order, relative headers, card keys and the loading placeholders. The tests for
 * JWMCalendarViewState pass NOW and UTC, so "today" does not depend on the host's clock or time
 * zone. The last test instead uses the real current date, because that is how CalendarViewState
 * decides which section is today.
 */
package app.events.viewstate

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.state2.EventsCalendarState
import app.state2.UpcomingEventsState
import intl.LocaleInfo
import java.text.SimpleDateFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.TimeZone

/**
 * The calendar's day sections: their order, today/tomorrow headers, a day's first event and the
 * rest below it, and the placeholders while loading.
 */
@RunWith(RobolectricTestRunner::class)
class JWMCalendarViewStateTest {

    /**
     * Header texts are read from the application's string resources.
     */
    private val resources = JWMEventViewStateResources(ApplicationProvider.getApplicationContext<Application>())
    private val utc = TimeZone.getTimeZone("UTC")

    @Test
    fun sectionsAreOrderedByDayWithRelativeHeadersAndEventsByStart() {
        val late = event("late", NOW + DAY + 5 * HOUR)
        val early = event("early", NOW + DAY + HOUR)
        // The map lists the next day before NOW's day, so the sorting of section keys is
        // exercised.
        val state = EventsCalendarState(
            items = mapOf("2026-12-17" to listOf(late, early), "2026-12-16" to listOf(event("now", NOW)))
        )
        val viewState = JWMCalendarViewState(resources, state, Date(NOW), utc)

        assertEquals(listOf("2026-12-16", "2026-12-17"), viewState.sectionKeys)
        assertEquals("Today", viewState.sectionLabel("2026-12-16").single().title)
        assertEquals("Tomorrow", viewState.sectionLabel("2026-12-17").single().title)
        // A key that has no section gives an empty label list rather than a failure.
        assertTrue(viewState.sectionLabel("2026-12-18").isEmpty())
        assertEquals("late", viewState.firstSectionItem("2026-12-17").single().id)
        // A day's first card is separate from sectionItems, which holds only the rest of that day.
        assertEquals(listOf("early"), viewState.sectionItems("2026-12-17").map { it.id })
        assertEquals("Upcoming", viewState.headers.single().title)
        assertTrue(viewState.placeholders.isEmpty() && viewState.dayIndices.isEmpty())
    }

    @Test
    fun loadingWithNoSectionsShowsPlaceholdersAndNoHeader() {
        val viewState = JWMCalendarViewState(resources, EventsCalendarState(isLoading = true), Date(NOW), utc)
        // With no sections loaded, ten placeholder rows (0 to 9) and a single day index are shown.
        assertEquals((0..9).toList(), viewState.placeholders)
        assertEquals(listOf(0), viewState.dayIndices)
        assertTrue(viewState.headers.isEmpty())
        assertTrue(viewState.firstSectionItem("2026-12-16").isEmpty())
    }

    @Test
    fun eventCardsKeyBySectionAndTellOngoingAndFeaturedEvents() {
        // The event started an hour before NOW and ends an hour after it, so it is ongoing.
        val card = EventCardViewState("live", event("e1", NOW - HOUR, NOW + HOUR, featured = true), false, LocaleInfo("en-US"), Date(NOW))
        // The key is the prefix, "_" and the event id, so an empty prefix gives "_e2".
        assertEquals("live_e1", card.key)
        assertTrue(card.isOngoing && card.isFeatured)
        assertEquals("host", card.name)
        val ended = EventCardViewState("", event("e2", NOW - 2 * HOUR, NOW - HOUR), false, LocaleInfo("en-US"), Date(NOW))
        assertEquals("_e2", ended.key)
        assertTrue(!ended.isOngoing && ended.isUpcoming && !ended.isFeatured)
    }

    @Test
    fun calendarSectionsUseRelativeHeadersAndUpcomingHidesWhileLoading() {
        // SimpleDateFormat uses the default time zone, so this key matches whatever
        // CalendarViewState counts as today.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        val calendar = CalendarViewState.EventsCalendarViewState(
            resources, EventsCalendarState(items = mapOf(today to listOf(event("a", NOW)), "soon" to listOf(event("b", NOW))))
        )
        // A key that is not today's date becomes its own header unchanged.
        assertEquals(listOf("Today", "soon"), calendar.sections.map { it.header })
        assertEquals("_a", calendar.sections.first().content.single().key)

        val context = ApplicationProvider.getApplicationContext<Application>()
        val upcoming = CalendarViewState.UpcomingEventsCalendarViewState(context, UpcomingEventsState(items = listOf(event("c", NOW))))
        // Upcoming cards use the "featured" prefix.
        assertEquals("featured_c", upcoming.sections.single().content.single().key)
        assertTrue(CalendarViewState.UpcomingEventsCalendarViewState(context, UpcomingEventsState(isLoading = true)).sections.isEmpty())
    }
}
