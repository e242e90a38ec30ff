/*
 * Holds the dimension resource ids, as compile-time constants, for a corner radius and for the
 * height, width and margin of an excluded rectangle.
 */
package tutorial

import com.jalromex.popjam.R

/**
 * Resource ids of HomeFeedOnboardingView.
 */
object OnboardingDimens {
    const val cornerRadius = R.dimen.corner_radius
    const val excludedRectHeight = R.dimen.excluded_rect_height
    const val excludedRectMargin = R.dimen.excluded_rect_margin
    const val excludedRectWidth = R.dimen.excluded_rect_width
}
