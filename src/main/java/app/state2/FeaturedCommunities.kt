/*
 * Immutable UI state holding a list of featured community items, an optional selected item and a
 * timestamp.
 */
package app.state2

import app.alerts.model.NamedItem
import redux.UiState

data class FeaturedCommunities(
    val timestamp: Long = 0,
    val communities: List<NamedItem> = listOf(),
    val selected: NamedItem? = null
) : UiState
