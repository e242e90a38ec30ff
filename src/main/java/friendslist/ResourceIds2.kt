/*
 * Holds the two like-button style ids and the top friends title string id as constants.
 */
package friendslist

import com.jalromex.popjam.R

/**
 * Styles of the like button.
 */
object ResourceIds2 {
    const val like_button_liked_view = R.style.LikeButtonLiked
    const val like_button_liked_view_off = R.style.LikeButtonLikedOff
    const val top_friends_title = R.string.top_friends_title
}
