/*
 * Constant aliases of view resource ids, letting callers use them without importing R.
 */
package homefeed

import com.jalromex.popjam.R

/**
 * Resource ids of HomeFeedView.
 */
object ChallengeViewIds {
    const val appBar = R.id.app_bar
    const val feedView = R.id.feed_view
    const val groupsToolbar = R.id.groups_toolbar
    const val onboardingView = R.id.onboarding_view
}
