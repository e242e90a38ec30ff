/*
 * Produces a new TagItem from an existing one with the follower count moved by one and the
 * followed flag set, leaving the receiver unchanged.
 */
package app.copy

import app.alerts.model.TagItem

/**
 * For example, followersCount 4 gives 5 and isFollowed true, whatever the original flag was; tag
 * is kept.
 */
fun TagItem.increment() = object : TagItem {
    private val itemName = this@increment.tag

    private val itemCount = this@increment.followersCount + 1

    private val itemIsActive = true

    override val followersCount: Int = itemCount

    override val tag: String = itemName

    override val isFollowed: Boolean = itemIsActive
}

/**
 * For example, 0 gives -1, and isFollowed is false whatever the original flag was.
 */
fun TagItem.decrement() = object : TagItem {
    private val itemName = this@decrement.tag

    private val itemCount = this@decrement.followersCount - 1

    private var itemIsActive = false

    override val followersCount: Int = itemCount

    override val tag: String = itemName

    override val isFollowed: Boolean = itemIsActive
}
