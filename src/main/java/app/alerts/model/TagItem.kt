package app.alerts.model

/**
 * A hashtag, how many follow it and whether the user does.
 */
interface TagItem {
    val tag: String
    // Search results read the tag as its name.
    val name: String get() = tag
    val followersCount: Int
    val isFollowed: Boolean
}
