package app.alerts.model

/**
 * A hashtag, how many follow it and whether the user does.
 */
interface TagItem {
    val tag: String
    val followersCount: Int
    val isFollowed: Boolean
}
