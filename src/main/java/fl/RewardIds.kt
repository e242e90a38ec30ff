package fl

import com.jalromex.popjam.R

/**
 * The group search's no-results image.
 */
object RewardIds {
    const val group_search_no_results_image = R.drawable.group_search_no_results_image

    // Feed ad footer buttons: action colour, follow / unfollow colours and icons.
    const val adActionColor = R.color.ad_action_color
    const val followColor = R.color.ad_follow_color
    const val unfollowColor = R.color.ad_unfollow_color
    const val followIcon = R.drawable.ic_ad_follow
    const val unfollowIcon = R.drawable.ic_ad_unfollow
}
