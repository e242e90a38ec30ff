package resources

import com.jalromex.popjam.R

/**
 * Heights of the carousel grid sizes.
 */
object DimenRes {
    const val small = R.dimen.feed_grid_small
    const val medium = R.dimen.feed_grid_medium
}
