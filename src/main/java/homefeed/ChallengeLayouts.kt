/*
 * Constant aliases of layout resource ids, letting callers use them without importing R.
 */
package homefeed

import com.jalromex.popjam.R

/**
 * Resource ids of HomeFeedView.
 */
object ChallengeLayouts {
    const val feed = R.layout.feed
    const val groupsToolbar = R.layout.groups_toolbar
    const val homeFeed = R.layout.home_feed
    const val onboarding = R.layout.onboarding
}
