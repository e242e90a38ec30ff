/*
 * Holds one style id and one layout id as const vals.
 */
package friendslist

import com.jalromex.popjam.R

/**
 * Resource ids of InitialJoinGroupsListView.
 */
object FriendsListStyles {
    const val listPreview = R.style.list_preview
    const val feed_type_item = R.layout.feed_type_item
}
