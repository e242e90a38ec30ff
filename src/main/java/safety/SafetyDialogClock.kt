package safety

import calendar.CalendarUtils
import timestamp.TimestampStore

/**
 * The Clock the program builds from the safety dialog's timestamp store and CalendarUtils: the
 * dialog is due until it has been shown once; showing it records the current time.
 */
class SafetyDialogClock(
    private val timestampStore: TimestampStore,
    private val calendarUtils: CalendarUtils,
) : Clock {
    override fun shouldShowSafetyDialog(): Boolean = timestampStore.timestamp == null

    override fun markSafetyDialogShown() {
        timestampStore.setTimestamp(calendarUtils.getCurrentTimeMillis())
    }
}
