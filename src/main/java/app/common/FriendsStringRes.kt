package app.common

import com.jalromex.popjam.R

/**
 * Titles of the followers / following switch.
 */
object FriendsStringRes {
    const val MY_FOLLOWERS = R.string.friends_my_followers
    const val MY_FOLLOWING = R.string.friends_my_following
}
