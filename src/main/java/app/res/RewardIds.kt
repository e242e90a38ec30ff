package app.res

import com.jalromex.popjam.R

/**
 * Padding of the group carousel items: their placeholder drawable, as a list item's padding is.
 */
object RewardIds {
    const val groupSquarePadding = R.drawable.group_image_placeholder
}
