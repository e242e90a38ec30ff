/*
 * Applies badge actions to TabState: selecting a tab, moving a badge's x position, and showing or
 * hiding a badge. Badge updates look up the tab in tabBadges and, when found, put a copied badge
 * back with plusEntry. A tab with no badge entry leaves the state unchanged. Selecting EVENTS
 * first hides that tab's badge by passing a built ToggleBadgeVisibility to updateProgress, then
 * sets selectedTab.
 */
package app.reducer

import app.state2.MainState
import app.state2.TabState
import app.state3.BadgeAction
import app.util.plusEntry
import enums.NavigationTab
import redux.Action
import redux.Reducer

class ProgressReducer : Reducer<MainState, TabState> {
    override fun reduce(context: MainState): (TabState, Action) -> TabState {
        return { old, action ->
            var state = old

            when (action) {
                is BadgeAction.SelectTab -> state = applyMode(
                    state,
                    action
                )
                is BadgeAction.UpdateBadgeXPosition -> state = setEventRate(
                    state,
                    action
                )
                is BadgeAction.ToggleBadgeVisibility -> state =
                    updateProgress(
                        state,
                        action
                    )
            }
            state
        }
    }

    private fun applyMode(old: TabState, action: BadgeAction.SelectTab): TabState {
        return when (action.tab) {
            NavigationTab.EVENTS -> {
                // Going through updateProgress means hiding follows the same rule: if EVENTS has
                // no badge, only selectedTab changes.
                val other = updateProgress(
                    old,
                    BadgeAction.ToggleBadgeVisibility(
                        tab = action.tab,
                        isVisible = false
                    )
                )
                // selectedTab is set on the result of the badge update, so both changes land in a
                // single returned state.
                other.copy(selectedTab = action.tab)
            }
            else -> old.copy(selectedTab = action.tab)
        }
    }

    private fun updateProgress(
        old: TabState, action: BadgeAction.ToggleBadgeVisibility
    ): TabState {
        // The let runs only for an existing badge; ?: old returns the same instance when none is
        // stored.
        return old.tabBadges[action.tab]?.let {
            old.copy(
                tabBadges = old.tabBadges.plusEntry(action.tab, it.copy(
                    isVisible = action.isVisible
                ))
            )
        } ?: old
    }

    private fun setEventRate(
        old: TabState, action: BadgeAction.UpdateBadgeXPosition
    ): TabState {
        return old.tabBadges[action.tab]?.let {
            // Only centreXCoordinate changes, and the badge's isVisible value is kept.
            old.copy(
                tabBadges = old.tabBadges.plusEntry(action.tab, it.copy(
                    centreXCoordinate = action.pos
                ))
            )
        } ?: old
    }
}
