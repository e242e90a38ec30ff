/*
 * Supplies the three dependencies EvteVexSource needs and inherits its ad refresh throttling
 * unchanged.
 */
package evtevex

import app.alerts.query.FeedSelectors
import app.eltatra.AdRepository
import calendar.CalendarUtils

class EvteVexSourceImpl(
    override val adsRepository: AdRepository,
    override val calendarUtils: CalendarUtils,
    override val query: FeedSelectors
) : EvteVexSource
