/*
 * Supplies the current day of month, time in millis, month and millisecond durations.
 */
package calendar

interface CalendarUtils {
    fun getDayOfMonth(): Int
    fun getCurrentTimeMillis(): Long
    val month: Int
    fun getDurationMillis(startMilliseconds: Long, endMilliseconds: Long): Long
}
