package app.resources

import com.jalromex.popjam.R

/**
 * Resource ids of GuardianConfirmationActivity and GuardianNoticeActivity and JWMEventSubDetailItemView.
 */
object ColorIds {
    const val background = R.color.background
    const val linkText = R.color.link_text
    const val windowBackground = R.color.window_background
}
