/*
 * Builds JWMEventViewState cards and JWMEventDetailViewState detail screens from polls at one
 * fixed instant and checks what they derive. The clock is always Date(NOW) in UTC, so each start
 * or end offset in HOUR or DAY steps falls on a known side of the live, upcoming and ended
 * boundaries. card() passes an event with an expanded flag. detail() wraps the event in an
 * EvdaZoEventState, which can also be loading with no event at all.
 */
package app.events.viewstate

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.state2.EvdaZoEventState
import com.evnofen.feature.gwm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.TimeZone

/**
 * One event's card and its detail screen: live and countdown rules, registration state, the
 * description's see-more toggle.
 */
@RunWith(RobolectricTestRunner::class)
class JWMEventViewStateTest {

    /**
     * Robolectric's application context, so the resource holders below resolve real strings and
     * colours.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val resources = JWMEventViewStateResources(context)
    /**
     * The detail state takes both holders: its own resources plus the card ones.
     */
    private val detailResources = JWMEventDetailViewStateResources(context)
    /**
     * A fixed UTC zone keeps day labels such as "Today" from shifting with the machine's time
     * zone.
     */
    private val utc = TimeZone.getTimeZone("UTC")

    private fun card(event: app.alerts.model.Poll, expanded: Boolean = false) =
        JWMEventViewState(resources, event, Date(NOW), utc, expanded)

    private fun detail(state: EvdaZoEventState) = JWMEventDetailViewState(state, detailResources, resources, Date(NOW), utc)

    @Test
    fun cardIsLiveBetweenStartAndEndAndColoursTheNextTwoHours() {
        // The event runs from an hour before NOW to an hour after, so NOW falls inside it. The
        // card is therefore live, with the primary colour, an underlined "Today" and the
        // highlighted label.
        val live = card(event("a", NOW - HOUR, NOW + HOUR, registered = true))
        assertTrue(live.isLive)
        assertEquals(resources.primaryColor, live.dateColor)
        assertEquals("<u>Today</u>", live.dateLabel.displayTitle)
        assertEquals("Playing Roblox", live.playingText)
        assertEquals(R.drawable.bg_label_highlighted, live.activeLabelColor)

        // Three hours ahead is outside the two-hour window, so the card uses the secondary colour
        // and no label drawable (0), but it is still open.
        val later = card(event("b", NOW + 3 * HOUR))
        assertFalse(later.isLive)
        assertEquals(resources.secondaryColor, later.dateColor)
        assertEquals(0, later.activeLabelColor)
        assertTrue(later.isOpen)
        // A watch-only event is not open, even though it has not started.
        assertFalse(card(event("c", NOW + 3 * HOUR, watchOnly = true)).isOpen)
    }

    @Test
    fun longDescriptionIsCutWithSeeMoreAndExpandsWithSeeLess() {
        // With 150 characters, the collapsed text keeps the first 100 and appends "... See more".
        // The expanded text keeps all 150, then adds a newline and "See less". A five-character
        // text passes through unchanged.
        val text = "x".repeat(150)
        val collapsed = card(event("a", NOW, description = text)).descriptionItem.buildSpannableText {}.toString()
        assertEquals("x".repeat(100) + "... See more", collapsed)
        val expanded = card(event("a", NOW, description = text), expanded = true).descriptionItem.buildSpannableText {}.toString()
        assertEquals(text + "\nSee less", expanded)
        assertEquals("short", card(event("b", NOW, description = "short")).descriptionItem.buildSpannableText {}.toString())
    }

    @Test
    fun anEventWithoutDescriptionShowsAnEmptyOne() {
        // A missing description gives an empty text rather than a failure.
        assertEquals("", card(event("a", NOW)).descriptionItem.buildSpannableText {}.toString())
    }

    @Test
    fun detailCountsDownInDaysOrHoursAndShowsRegistration() {
        // Two days ahead means the event is upcoming and not started, and the countdown leads with
        // days. It has four sub-items, the last of which is null. Because the user is registered,
        // it is playable.
        val inTwoDays = detail(EvdaZoEventState("a", event = event("a", NOW + 2 * DAY, registered = true)))
        assertTrue(inTwoDays.upcoming && inTwoDays.notStarted && !inTwoDays.isLive)
        assertEquals("days", inTwoDays.primaryLabel)
        assertTrue(inTwoDays.playable)
        assertEquals(4, inTwoDays.subItems.size)
        assertNull(inTwoDays.subItems.last())

        // One hour ahead, the countdown shows hours first and seconds third. Without registration
        // the event is unplayable.
        val inOneHour = detail(EvdaZoEventState("b", event = event("b", NOW + HOUR, registered = false)))
        assertEquals("hours", inOneHour.primaryLabel)
        assertEquals("seconds", inOneHour.tertiaryLabel)
        assertTrue(inOneHour.unplayable)

        // The window closed an hour before NOW, so the event has ended and is neither live nor
        // upcoming, and no action is shown.
        val ended = detail(EvdaZoEventState("c", event = event("c", NOW - 2 * HOUR, NOW - HOUR)))
        assertTrue(ended.hasEnded)
        assertFalse(ended.isLive || ended.upcoming || ended.showAction)
    }

    @Test
    fun detailWhileLoadingShowsPlaceholdersOnly() {
        // A loading state with no event shows only tabs 0 and 1, with empty sub-items, actions and
        // headers. It counts as available but not playable.
        val loading = detail(EvdaZoEventState("a", isLoading = true))
        assertEquals(listOf(0, 1), loading.tabIndices)
        assertTrue(loading.subItems.isEmpty() && loading.actions.isEmpty() && loading.headerItems.isEmpty())
        assertTrue(loading.available)
        assertFalse(loading.playable)
    }

}
