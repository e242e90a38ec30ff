package discover

import com.jalromex.popjam.R

/**
 * Resource ids of DiscoverActivity.
 */
object DiscoverLayouts {
    const val discoverActivity = R.layout.discover_activity
}
