package app.res

import com.jalromex.popjam.R

/**
 * Padding of the group carousel items.
 */
object RewardIds {
    const val groupSquarePadding = R.dimen.feed_group_square_padding
}
