package app.resources

import com.jalromex.popjam.R

/**
 * Resource ids of GuardianConfirmationActivity and GuardianNoticeActivity and JWMEventSubDetailItemView.
 */
object ColorIds {
    const val background = R.color.background
    const val linkText = R.color.link_text
    const val windowBackground = R.color.window_background
    const val clearIconTint = R.color.clear_icon_tint
    const val countdownTextDefault = R.color.countdown_text_default
    const val linkHighlight = R.color.link_highlight
    const val maskOverlay = R.color.mask_overlay
    const val seekBarDefault = R.color.seek_bar_default
    const val content_games = R.color.content_games
    const val content_none = R.color.content_none
    const val content_polls = R.color.content_polls
    const val content_quiz = R.color.content_quiz
    const val content_story = R.color.content_story
    const val content_video = R.color.content_video
    const val dialogBackground = R.color.dialog_background
    const val permissionGrantedBadge = R.color.permission_granted_badge
}
