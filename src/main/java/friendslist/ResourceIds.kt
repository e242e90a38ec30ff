package friendslist

import com.jalromex.popjam.R

/**
 * View ids of the feed type item (ImageItemViewHolder).
 */
object ResourceIds {
    const val feed_item_image = R.id.feed_item_image
    const val feed_item_button = R.id.feed_item_button
}
