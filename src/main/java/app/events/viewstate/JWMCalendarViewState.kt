/*
 * Builds the events calendar's view state from EventsCalendarState. Events come grouped under
 * string keys and are sorted by key with ComparisonUtils. For each key, the class gives a
 * relative-date header, a lead event and the remaining events ordered by start time. While
 * loading, it exposes only index lists and ten placeholder slots. Once loaded, it exposes a single
 * "upcoming" header instead. Every event row is built with the same resources, current date and
 * time zone.
 */
package app.events.viewstate

import app.comparison.ComparisonUtils
import app.dimension.dp
import app.mvi.TimeFormatter
import app.state2.EventsCalendarState
import app.theme.getDefaultTypography
import app.viewstate.HeaderViewState
import java.util.Date
import java.util.TimeZone

data class JWMCalendarViewState(
    val resources: JWMEventViewState.EventResources,
    val state: EventsCalendarState,
    val currentDate: Date = Date(),
    val timeZone: TimeZone = TimeZone.getDefault()
) {
    /**
     * TreeMap copy of state.items keyed by ComparisonUtils order, and sectionKeys follows that
     * order. If the comparator reports two keys as equal they share one entry, while sectionCount
     * still counts state.items.
     */
    private val sections = state.items.toSortedMap(KeyComparator())

    val noData = state.isLoading
    val sectionCount = state.items.size
    val sectionKeys = sections.keys.toList()

    /**
     * dayIndices and headers never both have content: loading gives index 0 and no header, and
     * loaded gives one header with 16dp top padding.
     */
    val dayIndices = if (noData) listOf(0) else emptyList()
    val headers = if (noData) emptyList() else listOf(
        HeaderViewState(
            title = resources.upcomingText,
            textStyle = getDefaultTypography().title1,
            paddingTop = rowPadding,
        )
    )
    /**
     * Ten positions, 0 through 9, appear only while loading with no sections.
     */
    val placeholders = if (sections.isEmpty() && noData)
        (0 until 10).toList() else emptyList()

    fun sectionLabel(sectionKey: String): List<HeaderViewState> {
        // An unknown key or a null label from parseRelativeDate yields no header, so callers can
        // always iterate the result.
        if (sections[sectionKey] == null) return emptyList()
        return TimeFormatter.parseRelativeDate(
            dateString = sectionKey,
            currentDate = currentDate,
            todayString = resources.todayText,
            tomorrowString = resources.tomorrowText,
            timeZone = timeZone
        ).let { label ->
            if (label == null) {
                emptyList()
            } else {
                listOf(
                    HeaderViewState(
                        title = label
                    )
                )
            }
        }
    }

    /**
     * One-element list holding the section's first event in map order, or empty if the key is
     * missing or the section is empty.
     */
    fun firstSectionItem(sectionKey: String): List<JWMEventViewState> {
        return sections[sectionKey]
            ?.firstOrNull()?.let { event ->
                listOf(JWMEventViewState(resources, event, currentDate, timeZone))
            } ?: emptyList()
    }

    fun sectionItems(sectionKey: String): List<JWMEventViewState> {
        val events = sections[sectionKey] ?: return emptyList()
        // The first event is the section's hero (firstSectionItem); the rest are listed below it,
        // sorted on a copy, so the list held in the map keeps its order.
        val sortedList = events.drop(1).toMutableList()
        return try {
            sortedList.sortBy { it.startTime }
            sortedList.map { JWMEventViewState(resources, it, currentDate, timeZone) }
        } catch (e: Throwable) {
            emptyList()
        }
    }

    private class KeyComparator: Comparator<String?> {
        override fun compare(
            o1: String?,
            o2: String?
        ) = ComparisonUtils.compare(o1, o2)
    }

    companion object {
        private val rowPadding = 16.dp()
    }
}
