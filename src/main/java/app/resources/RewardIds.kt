package app.resources

import com.jalromex.popjam.R

/**
 * Padding of the user carousel items: their placeholder drawable, as a list item's padding is.
 */
object RewardIds {
    const val USER_ITEM = R.drawable.avatar_placeholder
}
