package livebadge

import app.state2.TabState
import enums.NavigationTab

/**
 * The events tab's live badge: live when the feature flag allows the badge and the events tab's
 * badge is visible.
 */
data class LiveBadgeState(
    val tabState: TabState,
    val isLiveBadgeEnabled: Boolean
) {
    val isLive: Boolean
        get() = isLiveBadgeEnabled && tabState.tabBadges[NavigationTab.EVENTS]?.isVisible == true
}
