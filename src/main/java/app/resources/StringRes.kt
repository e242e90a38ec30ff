package app.resources

import com.jalromex.popjam.R

/**
 * Resource ids of GroupNavigationFragment.
 */
object StringRes {
    const val group_feed_header_title = R.string.group_feed_header_title
    const val countdownFormat = R.string.countdown_format
    const val eventCountdownPrefix = R.string.event_countdown_prefix
    const val eventCountdownSuffix = R.string.event_countdown_suffix
    const val collapse = R.string.collapse
}
