/*
 * Holds the selected navigation tab and tab badges; by default only EVENTS has a badge, which is
 * hidden.
 */
package app.state2

import enums.NavigationTab
import redux.UiState

data class TabState(
    val selectedTab: NavigationTab,
    val tabBadges: Map<NavigationTab, TabBadgeState> = mapOf(
        NavigationTab.EVENTS to TabBadgeState(isVisible = false)
    )
): UiState
