/*
 * Reports whether the app is open, rereading config on each call: the day of month must lie in
 * openHour..closeHour.
 */
package period

import app.alerts.query.FeedSelectors
import calendar.CalendarUtils

class DefaultPeriodChecker(
    private val calendarUtils: CalendarUtils,
    private val query: FeedSelectors
) : PeriodChecker {
    
    override fun isActiveNow(): Boolean {
        val config = query.getAppConfig()
        val dateRange = IntRange(getStartDay(), getEndDay())
        val timeRage = IntRange(config.openMin, config.closeMin - 1)
        val currentDay = calendarUtils.getDayOfMonth()
        val currentMinute = calendarUtils.month
        var isActive = false
        if (dateRange.contains(currentDay)) {
            if (currentDay < config.closeHour) {
                isActive = true
            } else {
                // Reached only on day closeHour itself; e.g. with range 10..20, day 15 is active
                // outright, while day 20 is active only if month lies in openMin..closeMin - 1.
                isActive = timeRage.contains(currentMinute)
            }
        }
        return isActive
    }
    
    override fun getStartDay(): Int = query.getAppConfig().openHour
    
    override fun getEndDay(): Int = query.getAppConfig().closeHour
}
