package tk

import com.jalromex.popjam.R

/**
 * Resource ids of SeeAllDiscoveryActivity.
 */
object GridResources {
    const val COLUMNS = R.integer.columns
}
