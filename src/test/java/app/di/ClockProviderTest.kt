/*
 * Builds the clock through ClockProvider.provide over an in-memory timestamp store and a fixed
 * calendar, then checks whether the dialog is due before and after it is marked shown.
 */
package app.di

import calendar.CalendarUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timestamp.TimestampStore

/** The safety dialog's clock as ClockProvider builds it: due until shown once, and the showing is recorded. */
@RunWith(RobolectricTestRunner::class)
class ClockProviderTest {

    @Test
    fun theSafetyDialogIsDueUntilItHasBeenShown() {
        // The store starts with a null timestamp, the state in which the dialog is expected to be
        // due; setTimestamp writes the same property the assertion reads.
        val store = object : TimestampStore {
            override var timestamp: Long? = null
            override fun setTimestamp(value: Long) { timestamp = value }
        }
        val now = object : CalendarUtils {
            override fun getDayOfMonth() = 1
            // Every call returns the same instant, so the recorded value can be compared exactly.
            override fun getCurrentTimeMillis() = 1_700_000_000_000L
            override val month = 1
            override fun getDurationMillis(startMilliseconds: Long, endMilliseconds: Long) = endMilliseconds - startMilliseconds
        }
        val clock = ClockProvider.provide(store, now)

        assertTrue(clock.shouldShowSafetyDialog())
        clock.markSafetyDialogShown()
        assertEquals(1_700_000_000_000L, store.timestamp)
        assertFalse(clock.shouldShowSafetyDialog())
    }
}
