package fl

import com.jalromex.popjam.R

/**
 * Title and join/delete icons of the user's groups card.
 */
object IconResources {
    const val JOIN_TITLE = R.string.user_groups_title
    const val JOIN_GROUP = R.drawable.ic_join_group
    const val DELETE_GROUP = R.drawable.ic_delete_group
}
