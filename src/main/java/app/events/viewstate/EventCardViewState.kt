/*
 * Turns one Poll event into display fields for a calendar card. It formats times, day labels and
 * numbers at construction and judges the card's status against the passed-in date.
 */
package app.events.viewstate

import app.alerts.model.Poll
import app.mvi.TimeFormatter
import numbers.NumberFormatter
import intl.LocaleInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class EventCardViewState(
    val prefix: String,
    val event: Poll,
    val isLoading: Boolean,
    val locale: LocaleInfo,
    private val date: Date,
) {
    /**
     * Joins prefix and id with an underscore: prefix live and id 42 give live_42, and an empty
     * prefix gives _42.
     */
    val key: String = prefix + "_" + event.id
    private val formatter = NumberFormatter()
    private val feedItem = event.feedItem
    /**
     * The headline wins over the title; the value is null when the event has no feed item.
     */
    val description = event.feedItem?.let { it.headline ?: it.title }
    val category = event.category

    /**
     * Uses the event user's name, or else the feed item user's name.
     */
    val name = event.user.name ?: feedItem?.user?.name
    val location = event.location

    val isFeatured = event.isFeatured

    val timeText: String = SimpleDateFormat("h:mm a", Locale.forLanguageTag(locale.languageTag)).format(event.startTimeMillis)
    val dateLabel: String = TimeFormatter.formatDayOfMonth(event.startTimeMillis)
    val dayLabel: String = TimeFormatter.formatWeekday(event.startTimeMillis)
    val priceLabel: String = formatter.format(feedItem?.price ?: 0)
    val ratingLabel: String = formatter.format(feedItem?.rating ?: 0)

    val isPinned = event.pinned ?: false
    val isOngoing = date.time >= event.startTimeMillis && date.time < (event.endTimeMillis ?: 0L)
    val isUpcoming = date.time >= (event.endTimeMillis ?: 0L)
}
