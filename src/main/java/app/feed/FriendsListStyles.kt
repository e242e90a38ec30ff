package app.feed

import com.jalromex.popjam.R

/** Layout ids of the creation tool's group picker rows. */
object FriendsListStyles {
    const val postItem = R.layout.group_post_item
}
