package fl

import com.jalromex.popjam.R

/**
 * Colours of the group search results.
 */
object RewardIds {
    const val group_search_no_results_image = R.color.group_search_no_results_image
}
