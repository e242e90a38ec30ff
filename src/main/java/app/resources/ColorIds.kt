/*
 * Holds colour resource ids as compile-time constants, so they can stand wherever a constant is
 * required. Each value is an id, not a colour. It must be resolved through resources, e.g.
 * ContextCompat.getColor(context, ColorIds.ACCENT), before anything is painted with it.
 */
package app.resources

import com.jalromex.popjam.R

/**
 * Resource ids of ClearHighlightableEditText and CommentsViewState and ContentViewState.
 */
object ColorIds {
    /**
     * Upper-case and camel-case names sit side by side. Both kinds are plain R.color ids with no
     * difference in use.
     */
    const val ACCENT = R.color.accent
    const val CONTENT_PRIMARY = R.color.content_primary
    const val CONTENT_SECONDARY = R.color.content_secondary
    const val CONTENT_TERTIARY = R.color.content_tertiary
    const val background = R.color.background
    const val blue_gray_700 = R.color.blue_gray_700
    const val clearIconTint = R.color.clear_icon_tint
    const val content_games = R.color.content_games
    const val content_none = R.color.content_none
    const val content_polls = R.color.content_polls
    const val content_quiz = R.color.content_quiz
    const val content_story = R.color.content_story
    const val content_video = R.color.content_video
    const val countdownTextDefault = R.color.countdown_text_default
    /**
     * This is the default colour argument of ImageViewLoader.loadTintedImage. Changing it changes
     * the tint of every call that leaves color out.
     */
    const val defaultBarColor = R.color.default_bar_color
    const val defaultIcon = R.color.default_icon
    const val dialogBackground = R.color.dialog_background
    const val headerText = R.color.header_text
    const val linkHighlight = R.color.link_highlight
    const val linkText = R.color.link_text
    const val maskOverlay = R.color.mask_overlay
    const val permissionGrantedBadge = R.color.permission_granted_badge
    const val pinnedPostBackground = R.color.pinned_post_background
    const val postBackground = R.color.post_background
    const val seekBarDefault = R.color.seek_bar_default
    const val sharedPostBackground = R.color.shared_post_background
    const val textModeDark = R.color.text_mode_dark
    const val textModeDefault = R.color.text_mode_default
    const val textModeLight = R.color.text_mode_light
    const val videoTextColor = R.color.video_text_color
    const val windowBackground = R.color.window_background
}
