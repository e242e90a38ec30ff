/*
 * Derives the event detail screen from EvdaZoEventState. It wraps the event in a
 * JWMEventViewState, compares its start and end against currentDate, then picks countdown units
 * and labels and builds the sub-detail, header and description lists. While isLoading, only the
 * index lists are filled (tabs 0..1, header 0, footer 0) and the content lists are empty; after
 * loading it is the reverse. Everything is computed once from the given currentDate, so a ticking
 * countdown needs a new instance.
 */
package app.events.viewstate

import app.dimension.dp
import app.mvi.TimeFormatter
import app.state2.EvdaZoEventState
import app.viewstate.HeaderViewState
import java.util.Date
import java.util.TimeZone

data class JWMEventDetailViewState(
    private val state: EvdaZoEventState,
    private val resources: EventDetailResources,
    private val eventResources: JWMEventViewState.EventResources,
    val currentDate: Date = Date(),
    val timeZone: TimeZone = TimeZone.getDefault()
) {
    val eventTitle = state.eventId

    private val eventItem = state.event?.let {
        JWMEventViewState(
            resources = eventResources,
            state = it,
            currentDate = currentDate,
            timeZone = timeZone,
            isDetailExpanded = state.isDetailExpanded
        )
    }

    /**
     * With no event, the screen counts as available.
     */
    val available = state.event?.isAvailable ?: true
    val imageSource = eventItem?.event
    val isLoading = state.isLoading
    val isJoinable = eventItem?.isLive ?: false
    val startTime = eventItem?.startTimeMillis
    val endTime = eventItem?.endTimeMillis

    /**
     * A missing start counts as 0, so hasStarted is true. hasEnded falls back to the start, then
     * to Long.MAX_VALUE. Example: start 1000, no end, now 1000 gives started and ended, so isLive
     * is false.
     */
    val hasStarted = currentDate.time >= (startTime ?: 0L)
    val hasEnded = currentDate.time >= (endTime ?: startTime ?: Long.MAX_VALUE)

    val isLive = hasStarted && !hasEnded
    private val hasPlayableGame = state.event?.isPlayable ?: false

    val tabIndices = if (isLoading) (0..1).toList() else emptyList()
    /**
     * The play-game entry is null unless isPlayingGame, and that null stays in the list.
     */
    val subItems = if (isLoading) emptyList<JWMEventSubDetailItemViewState?>()
        else eventItem?.let {
            listOf(
                eventItem.dateLabel,
                eventItem.gameAction,
                eventItem.joiningGuideAction,
                eventItem.playGameAction.takeIf { eventItem.isPlayingGame },
            )
        } ?: emptyList()

    private fun isMoreThanOneDay(): Boolean {
        // Milliseconds until start, negative once started or when the start is missing.
        val time = (startTime ?: 0L) - currentDate.time
        // one day in milliseconds
        return time > 86_400_000L
    }
    val notStarted = !isLoading && (!hasStarted && !hasEnded)
    /**
     * More than a day away picks days/hours/minutes, otherwise hours/minutes/seconds. For example,
     * 90,000,000 ms away gives Days; exactly 86,400,000 gives Hours.
     */
    val upcoming2 = if (isMoreThanOneDay()) TimeFormatter.CountdownUnit.Days else TimeFormatter.CountdownUnit.Hours
    val secondaryUnit = if (isMoreThanOneDay()) TimeFormatter.CountdownUnit.Hours else TimeFormatter.CountdownUnit.Minutes
    val tertiaryUnit = if (isMoreThanOneDay()) TimeFormatter.CountdownUnit.Minutes else TimeFormatter.CountdownUnit.Seconds
    val primaryLabel = if (isMoreThanOneDay()) resources.daysLabel else resources.hoursLabel
    val secondaryLabel = if (isMoreThanOneDay()) resources.hoursLabel else resources.minutesLabel
    val tertiaryLabel = if (isMoreThanOneDay()) resources.minutesLabel else resources.secondsLabel


    val headerIndices = if (isLoading) listOf(0) else emptyList()
    val headerItems = if (isLoading) emptyList() else listOf(
        HeaderViewState(
            title = resources.aboutLabel,
            paddingTop = 16.dp()
        )
    )

    val footerIndices = if (isLoading) (0..0).toList() else emptyList()
    val actions = if (isLoading) emptyList()
        else eventItem?.let {
            listOf(
                eventItem.descriptionItem
            )
        } ?: emptyList()

    val unplayable = !hasPlayableGame
    val playable = hasPlayableGame

    val upcoming = !isLoading && (!hasStarted && !hasEnded)
    /**
     * The action shows only when loaded, live, and the event is playable.
     */
    val showAction = !isLoading && isLive && hasPlayableGame

    interface EventDetailResources {
        val daysLabel: String
        val secondsLabel: String
        val hoursLabel: String
        val aboutLabel: String
        val minutesLabel: String
    }
}
