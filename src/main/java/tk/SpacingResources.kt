package tk

import com.jalromex.popjam.R

/**
 * Resource ids of SeeAllDiscoveryActivity.
 */
object SpacingResources {
    const val ITEM_SPACING = R.dimen.item_spacing
}
