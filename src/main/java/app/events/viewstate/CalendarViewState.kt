/*
 * Builds the section lists for the events calendar screens from three sources: upcoming, live and
 * dated events. Each subclass turns its state into Entry sections of EventCardViewState cards.
 * Every card is stamped with the single createdAt time taken when the object is built, so all
 * cards in one snapshot measure against the same now. The upcoming and live variants produce at
 * most one section, and an empty list when their isEmpty flag is set.
 */
package app.events.viewstate

import android.content.Context
import app.mvi.TimeFormatter
import app.state2.EventsCalendarState
import app.state2.LiveEventsCalendarState
import app.state2.UpcomingEventsState
import com.evnofen.feature.gwm.R
import intl.LocaleInfo
import java.time.Instant
import java.util.Date
import java.util.TimeZone

sealed class CalendarViewState {
    /**
     * Set in the base class, so it is ready before the subclass bodies pass it to each card.
     */
    val createdAt = Date(Instant.now().toEpochMilli())

    data class Entry(
        val id: String,
        val header: String,
        val content: List<EventCardViewState>,
    )

    class UpcomingEventsCalendarViewState(context: Context, upcomingEventsState: UpcomingEventsState) : CalendarViewState() {
        override val isEmpty = upcomingEventsState.isLoading
        override val isLoading: Boolean = true
        override val sections: List<Entry> = when (isEmpty) {
            true -> emptyList()
            else -> listOf(
                Entry(
                    id = "featured",
                    header = context.getString(R.string.jwm_calendar_featured),
                    content = upcomingEventsState.items.map { EventCardViewState("featured", it, isEmpty, LocaleInfo.current(), createdAt) },
                )
            )
        }
    }

    class LiveEventsCalendarViewState(context: Context, liveEventsCalendarState: LiveEventsCalendarState) : CalendarViewState() {
        override val isEmpty = liveEventsCalendarState.isLoading
        override val isLoading: Boolean = true
        override val sections: List<Entry> = when (isEmpty) {
            true -> emptyList()
            else -> listOf(
                Entry(
                    id = "live",
                    header = context.getString(R.string.jwm_event_calendar_header_now),
                    content = liveEventsCalendarState.items.map { EventCardViewState("live", it, isEmpty, LocaleInfo.current(), createdAt) },
                )
            )
        }
    }

    class EventsCalendarViewState(
        private val resources: JWMEventViewState.EventResources,
        eventsCalendarState: EventsCalendarState,
    ) : CalendarViewState() {
        override val isEmpty = eventsCalendarState.isLoading
        override val isLoading: Boolean = eventsCalendarState.hasReachedEnd
        /**
         * One section per map key. The header is TimeFormatter's relative label for that key,
         * given createdAt, the today and tomorrow texts and the default time zone; when that
         * returns null, the raw key is used.
         */
        override val sections: List<Entry> = eventsCalendarState.items.map {
            Entry(
                it.key,
                TimeFormatter.parseRelativeDate(it.key, createdAt, resources.todayText, resources.tomorrowText, TimeZone.getDefault()) ?: it.key,
                it.value.map { poll -> EventCardViewState(prefix = "", poll, isEmpty, LocaleInfo.current(), createdAt) },
            )
        }
    }

    abstract val sections: List<Entry>
    abstract val isLoading: Boolean
    abstract val isEmpty: Boolean
}
