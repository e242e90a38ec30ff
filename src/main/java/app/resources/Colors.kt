package app.resources

import com.jalromex.popjam.R

/**
 * Placeholder colours of the feed banners, and the sticker keyboard's pack tabs.
 */
object Colors {
    const val WINNER_COLOR = R.color.feed_winner
    const val VIDEO_COLOR = R.color.feed_type_video
    const val DEFAULT_COLOR = R.color.feed_placeholder
    const val packSelectedBackground = R.color.sticker_pack_selected_background
    const val packBackground = R.color.sticker_pack_background
}
