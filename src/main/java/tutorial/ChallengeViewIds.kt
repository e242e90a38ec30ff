package tutorial

import com.jalromex.popjam.R

/**
 * Resource ids of HomeFeedOnboardingView.
 */
object ChallengeViewIds {
    const val groupWheelHeader = R.id.group_wheel_header
}
