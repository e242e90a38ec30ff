package discover

import com.jalromex.popjam.R

/**
 * Resource ids of DiscoverActivity.
 */
object DiscoverIds {
    const val fragmentContainer = R.id.fragment_container
}
