/*
 * Defines the closed set of redux actions for navigation-tab badges; all four variants carry the
 * tab they target.
 */
package app.state3

import enums.NavigationTab
import redux.Action

sealed class BadgeAction : Action {
    /**
     * SelectTab is not a data class, so two instances with the same tab are not equal.
     */
    class SelectTab(val tab: NavigationTab) : BadgeAction()
    data class UpdateBadgeXPosition(val tab: NavigationTab, val pos: Double) : BadgeAction()
    data class ToggleBadgeVisibility(val tab: NavigationTab, val isVisible: Boolean) : BadgeAction()
    /**
     * A null hideTimeStamp means the show carries no hide time.
     */
    data class ScheduleShowBadge(val tab: NavigationTab, val showTimeStamp: Long, val hideTimeStamp: Long?) : BadgeAction()
}
