/*
 * Derives the featured events strip from the upcoming events state. It shows real items while
 * loading or whenever any exist, placeholder slots while loading with no items, and nothing once
 * an error is set.
 */
package app.events.viewstate

import app.state2.UpcomingEventsState
import app.viewstate.HeaderViewState

data class FeaturedFeedViewState(private val eventsState: UpcomingEventsState, private val jwmEventResources: JWMEventViewStateResources) : Comparable<FeaturedFeedViewState> {

    private val id = "id"
    val loading = eventsState.isLoading
    val hasError = eventsState.error != null
    private val items = eventsState.items.map { JWMEventViewState(jwmEventResources, it) }
    /**
     * An error hides everything, even items that have already loaded.
     */
    val hasVisibleItems: Boolean = !hasError && (items.isNotEmpty() || loading)

    private val placeholderMode = loading && items.isEmpty()
    val slots = if (placeholderMode) (0..5).toList() else emptyList()
    val indexes = if (placeholderMode) listOf(0) else emptyList()
    /**
     * The header with the featured text is added only when real items are visible and placeholder
     * mode is off.
     */
    val placeholders = if (placeholderMode || !hasVisibleItems) emptyList() else listOf(HeaderViewState(title = jwmEventResources.featuredText))
    val visibleItems = if (hasVisibleItems) items else emptyList()

    override fun compareTo(other: FeaturedFeedViewState): Int {
        return when {
            id != other.id -> 1
            else -> 0
        }
    }

    companion object {
        const val SLOT_COUNT = 8
    }
}
