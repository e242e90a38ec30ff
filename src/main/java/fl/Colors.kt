package fl

import com.jalromex.popjam.R

/**
 * Highlight colour of the group lists.
 */
object Colors {
    const val groups_highlight = R.color.groups_highlight
}
