package app.resources

import com.jalromex.popjam.R

/**
 * Padding of the user carousel items.
 */
object RewardIds {
    const val USER_ITEM = R.dimen.feed_user_item_padding
}
