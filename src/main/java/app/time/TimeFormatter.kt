package app.time

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Utility functions for formatting time-related data.
 */
object TimeFormatter {

    /**
     * Formats a duration as two colon-separated parts: the value divided by 60 and the remainder.
     * Always shows at least two digits for both parts (e.g. 00:00, 10:01).
     *
     * @param duration Duration to format
     * @return Formatted duration string, or an empty string for null or negative input
     */
    fun formatDuration(duration: Int?): String {
        // Null and negative input both yield an empty string, so callers cannot tell the two cases
        // apart.
        if (duration == null || duration < 0) return ""
        // Minutes are not wrapped into hours, and padStart only pads, so 3725 gives "62:05" and
        // 6000 gives "100:00".
        val minutes = (duration / 60).toString().padStart(2, '0')
        val seconds = (duration % 60).toString().padStart(2, '0')
        return "$minutes:$seconds"
    }

    /**
     * Formats timestamp as DD/MM/YYYY in the given timezone.
     *
     * @param startTimestamp Timestamp in milliseconds
     * @param timeZone Timezone to use for conversion. Defaults to the device's local timezone.
     * @return Formatted date string in DD/MM/YYYY format (e.g. 31/12/2024)
     */
    fun formatDayMonthYear(startTimestamp: Long, timeZone: TimeZone = TimeZone.currentSystemDefault()): String {
        // The calendar day depends on timeZone, so one instant can give different dates in
        // different zones.
        val date = Instant.fromEpochMilliseconds(startTimestamp)
            .toLocalDateTime(timeZone)
            .date
        // The slices below assume the yyyy-MM-dd layout of LocalDate.toString, which holds for
        // four-digit years.
        val str = date.toString()
        val year = str.substring(0, 4)
        val month = str.substring(5, 7)
        val day = str.takeLast(2)
        return "$day/$month/$year"
    }

    /**
     * Formats timestamp as YYYY-MM-DD (ISO 8601) in the given timezone.
     *
     * @param startTimestamp Timestamp in milliseconds
     * @param timeZone Timezone to use for conversion. Defaults to the device's local timezone.
     * @return Formatted date string in YYYY-MM-DD format
     */
    fun formatIsoDate(startTimestamp: Long, timeZone: TimeZone = TimeZone.currentSystemDefault()): String {
        val date = Instant.fromEpochMilliseconds(startTimestamp)
            .toLocalDateTime(timeZone)
            .date
        // Same slicing as formatDayMonthYear, so it relies on the same four-digit-year layout.
        val str = date.toString()
        val year = str.substring(0, 4)
        val month = str.substring(5, 7)
        val day = str.takeLast(2)
        return "$year-$month-$day"
    }
}
