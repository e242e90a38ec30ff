package fl

import com.jalromex.popjam.R

/**
 * Title and join/delete icons of the user's groups card. The card's header button shows its icon
 * as text (getText), so the icons are words.
 */
object IconResources {
    const val JOIN_TITLE = R.string.user_groups_title
    const val JOIN_GROUP = R.string.user_groups_done
    const val DELETE_GROUP = R.string.user_groups_delete
}
