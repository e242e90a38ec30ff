package app.resources

import com.jalromex.popjam.R

/**
 * Resource ids of GroupNavigationFragment.
 */
object StringRes {
    const val group_feed_header_title = R.string.group_feed_header_title
}
