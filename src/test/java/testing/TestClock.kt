package testing

import calendar.CalendarUtils

/** A clock standing still at [now] (milliseconds), on day 1 of month 1; a duration is the plain difference. */
class TestClock(private val now: Long = 500L) : CalendarUtils {
    override fun getDayOfMonth(): Int = 1
    override val month: Int = 1
    override fun getCurrentTimeMillis(): Long = now
    override fun getDurationMillis(startMilliseconds: Long, endMilliseconds: Long): Long = endMilliseconds - startMilliseconds
}
