package app.resources

import com.jalromex.popjam.R

/**
 * Layouts of the friends list rows: a friend, and the placeholder row shown while loading.
 */
object FriendsListStyles {
    const val friendRow = R.layout.friend_row
    const val friendsFooter = R.layout.friends_footer
}
