package app.mvi

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeUnit.HOURS
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.MINUTES

object TimeFormatter {

    /**
     *
     * Serializes [Date] into [DateComponents]
     */
    private fun Date.toComponents(timeZone: TimeZone): DateComponents {
        // Fields are read in the given zone, so one instant can give a different day per zone.
        val cal = Calendar.getInstance().apply {
            this.timeZone = timeZone
            this.time = this@toComponents
        }
        return DateComponents(
            year = cal.get(Calendar.YEAR),
            month = cal.get(Calendar.MONTH),
            day = cal.get(Calendar.DAY_OF_MONTH),
            hour = cal.get(Calendar.HOUR_OF_DAY),
            minute = cal.get(Calendar.MINUTE),
            second = cal.get(Calendar.SECOND),
        )
    }

    private data class DateComponents(
        val year: Int,
        val month: Int,

        /**
         * 1-31
         */
        val day: Int,
        val hour: Int,
        val minute: Int,
        val second: Int,
    )

    /**
     * Formats a duration in milliseconds as mm:ss, or as HH:mm:ss from one hour on
     */
    fun formatDuration(duration: Int): String {
        return duration.toLong().run {
            // Seconds left after whole minutes; e.g. 3_725_000 ms is 3725 s minus 3720 s, giving
            // 5.
            val seconds = MILLISECONDS.toSeconds(this) - MINUTES.toSeconds(MILLISECONDS.toMinutes(this))
            val minutes = MILLISECONDS.toMinutes(this) - HOURS.toMinutes(MILLISECONDS.toHours(this))
            val hours = MILLISECONDS.toHours(this)
            // Under one hour the hours field is left out: 125_000 ms gives 02:05, but 3_725_000 ms
            // gives 01:02:05.
            if (hours < 1) {
                String.format("%02d:%02d", minutes, seconds)
            } else {
                String.format("%02d:%02d:%02d", hours, minutes, seconds)
            }
        }
    }

    /**
     * Gets the time elapsed relative to the [endDate]
     */
    fun formatElapsed(date: Long, endDate: Date = now()): String {
        val startDate = Date(date)
        val elapsedTime = endDate.time - startDate.time
        // Integer division truncates; hours, minutes and seconds are remainders within the next
        // larger unit.
        val days = elapsedTime / (1000 * 60 * 60 * 24)
        val hours = elapsedTime / (1000 * 60 * 60) % 24
        val minutes = elapsedTime / (1000 * 60) % 60
        val seconds = (elapsedTime / 1000) % 60
        // Months are counted as 30 days and years as 12 such months, so 360 days already gives
        // 1yrs.
        val months = days / 30L
        val years = months / 12L
        // Only the largest non-zero unit is shown, e.g. 90_000 ms gives 1m. Negative elapsed time
        // falls through to the seconds branch.
        return when {
            years > 0L -> {
                "%dyrs".format(years)
            }

            months > 0L -> {
                "%dmo".format(months)
            }

            days > 0L -> {
                "%dd".format(days)
            }

            hours > 0L -> {
                "%dh".format(hours)
            }

            minutes > 0L -> {
                "%dm".format(minutes)
            }

            else -> {
                "%ds".format(seconds)
            }
        }
    }

    fun now(): Date = Calendar.getInstance().time

    /**
     * Returns the ordinal suffix of a day number, e.g.
     * st for 1
     * nd for 2
     * rd for 3
     * th for 4...
     *
     *@receiver values 1-31, otherwise null is returned
     */
    fun Int.ordinalSuffix(): String? {
        // Outside 1..31 null is returned.
        if (this !in 1..31) return null

        // 11, 12 and 13 take th although they end in 1, 2 or 3: 11th but 21st.
        val suffix =
            if (this in 11..13) {
                "th"
            } else {
                when (this % 10) {
                    1 -> "st"
                    2 -> "nd"
                    3 -> "rd"
                    else -> "th"
                }
            }

        return suffix
    }

    /**
     * Formats the abbreviated weekday name of [timeStamp]
     */
    fun formatWeekday(timeStamp: Long, timeZone: TimeZone = TimeZone.getDefault()): String {
        val date = Date(timeStamp)
        val formatter = SimpleDateFormat("EE", Locale.getDefault())
        formatter.timeZone = timeZone
        return formatter.format(date)
    }

    /**
     * Formats a relative and localized date for displaying
     * event dates.
     */
    fun formatRelativeDate(
        startDate: Long,
        currentDate: Date,
        todayString: String?,
        tomorrowString: String?,
        timeZone: TimeZone,
    ): String? = runCatching {
        val date = Date(startDate)
        // Tomorrow is the current instant plus 24 hours, then compared by calendar day in
        // timeZone.
        val tomorrowDate = Date(currentDate.time + 86_400_000)
        val currentDateComponents = currentDate.toComponents(timeZone)
        val dateComponents = date.toComponents(timeZone)
        val tomorrowDateComponents = tomorrowDate.toComponents(timeZone)
        return when {
            // Compares calendar fields in timeZone, not elapsed time, so 23:59 and 00:01 the next
            // day are different days.
            dateComponents.day == currentDateComponents.day
                && dateComponents.year == currentDateComponents.year
                && dateComponents.month == currentDateComponents.month -> {
                todayString
            }

            tomorrowDateComponents.day == dateComponents.day
                && tomorrowDateComponents.year == dateComponents.year
                && tomorrowDateComponents.month == dateComponents.month -> tomorrowString

            else -> {
                // Other days show the full weekday and day plus suffix, e.g. Friday 21 and st give
                // Friday 21st.
                val formatter = SimpleDateFormat("EEEE d", Locale.getDefault())
                formatter.timeZone = timeZone
                val ordinalSuffix = dateComponents.day.ordinalSuffix() ?: return null
                formatter.format(date) + ordinalSuffix
            }
        }
    }.getOrNull()

    /**
     * Parses a relative date from a string in yyyy-MM-dd format.
     * Uses the same logic as [formatRelativeDate].
     */
    fun parseRelativeDate(
        dateString: String,
        currentDate: Date,
        todayString: String?,
        tomorrowString: String?,
        timeZone: TimeZone,
    ): String? = runCatching {
        // Only the exact yyyy-MM-dd shape is accepted; anything else gives null before parsing.
        if (!Regex("^([0-9]{4})-([0-9]{2})-([0-9]{2})$").matches(dateString)) return null

        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // The date is parsed as midnight in timeZone, the zone its key was written in
        // (app.time.TimeFormatter.formatIsoDate, the device's), so it stays the same day there.
        formatter.timeZone = timeZone
        val date = formatter.parse(dateString) ?: return null

        formatRelativeDate(date.time, currentDate, todayString, tomorrowString, timeZone)
    }.getOrNull()

    /**
     * Formats a most-likely abbreviated regional and timezone-specific time-range
     *
     * Output: `10:00 am - 12:00 pm`
     */
    fun formatTimeRange(
        startTimestamp: Long,
        endTimestamp: Long?,
        timeZone: TimeZone = TimeZone.getDefault(),
    ): String {
        val timeFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
        timeFormat.timeZone = timeZone

        return buildString {
            // Both times are lowercased so the marker reads am or pm, e.g. 10:00 am - 12:00 pm.
            timeFormat.format(Date(startTimestamp)).lowercase().also {
                append(it)
            }
            // With no end time only the start is shown.
            endTimestamp?.let {
                val formattedEndTime = timeFormat.format(Date(it))
                append(" - $formattedEndTime".lowercase())
            }
        }
    }

    /**
     * Calculates a relative countdown string after [prefixString]
     *
     * - 24 hours or more: days:hours:minutes, e.g. 04:01:58
     *
     * - Less than 24 hours: hours:minutes:seconds, e.g. 12:50:00
     */
    fun formatCountdownLabel(
        startTimestamp: Long,
        prefixString: String?,
        eventInProgressString: String?,
        currentDate: Date = Date(),
    ): String? {
        // From the start instant on, the in-progress text replaces the countdown.
        if (currentDate.time >= startTimestamp) {
            return eventInProgressString
        }

        val timeDifference = startTimestamp - currentDate.time
        // The difference is read as an instant after the epoch in UTC, so its calendar fields
        // become elapsed hours, minutes and seconds.
        val date = Date(timeDifference)
        val dateComponents = date.toComponents(TimeZone.getTimeZone("UTC"))

        val mid = prefixString + " "

        // Under 24 hours shows hours:minutes:seconds, otherwise days:hours:minutes.
        return if (timeDifference < 86_400_000L) {
            val suffix = "%02d:%02d:%02d".format(
                dateComponents.hour,
                dateComponents.minute,
                dateComponents.second,
            )
            (mid + suffix).trim()
        } else {
            // Whole days are counted from the difference itself (the day of month would wrap after
            // 31 days); 1 day 2 h 3 m gives 01:02:03.
            val suffix = "%02d:%02d:%02d".format(
                MILLISECONDS.toDays(timeDifference),
                dateComponents.hour,
                dateComponents.minute,
            )
            (mid + suffix).trim()
        }
    }

    /**
     * Converts the milliseconds until a date and converts it into
     * a digital clock-like string with colon separators
     */
    fun formatCountdown(
        startTimestamp: Long,
        countDownUnit: CountdownUnit,
        showColon: Boolean,
        currentDate: Date = Date(),
    ): String {
        val timeDifference = startTimestamp - currentDate.time
        val date = Date(timeDifference)
        // With the colon, each unit can be joined into a clock string such as 01:02:03.
        val formatter = if (showColon) {
            "%02d:"
        } else {
            "%02d"
        }

        val dateComponents = date.toComponents(TimeZone.getTimeZone("UTC"))
        return when (countDownUnit) {
            // Whole days, counted from the difference itself (the day of month wraps after 31).
            CountdownUnit.Days -> String.format(formatter, MILLISECONDS.toDays(timeDifference))
            CountdownUnit.Hours -> String.format(formatter, dateComponents.hour)
            CountdownUnit.Minutes -> String.format(formatter, dateComponents.minute)
            CountdownUnit.Seconds -> String.format(formatter, dateComponents.second)
        }.trim()
    }

    fun secondsToMillis(seconds: Long) = TimeUnit.SECONDS.toMillis(seconds)

    /**
     * Length of one unit in milliseconds.
     */
    enum class CountdownUnit(val milliseconds: Long) {
        Days(TimeUnit.DAYS.toMillis(1)),
        Hours(TimeUnit.HOURS.toMillis(1)),
        Minutes(TimeUnit.MINUTES.toMillis(1)),
        Seconds(TimeUnit.SECONDS.toMillis(1)),
    }

    /**
     * Formats the two-digit day of month of [timeStamp], e.g. "29"
     */
    fun formatDayOfMonth(timeStamp: Long, timeZone: TimeZone = TimeZone.getDefault()): String {
        val date = Date(timeStamp)
        val formatter = SimpleDateFormat("dd", Locale.getDefault())
        formatter.timeZone = timeZone
        return formatter.format(date)
    }

    /**
     * Formats the date of [timeStamp] for the event cards, e.g. "Fri, Dec 29"
     */
    fun formatDateText(timeStamp: Long, timeZone: TimeZone = TimeZone.getDefault()): String =
        SimpleDateFormat("EEE, MMM d", Locale.getDefault()).apply { this.timeZone = timeZone }.format(Date(timeStamp))

    /**
     * Formats the time of day of [timeStamp] for the event cards, e.g. "3:05 PM"
     */
    fun formatTimeText(timeStamp: Long, timeZone: TimeZone = TimeZone.getDefault()): String =
        SimpleDateFormat("h:mm a", Locale.getDefault()).apply { this.timeZone = timeZone }.format(Date(timeStamp))
}
