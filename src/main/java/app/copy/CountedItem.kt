package app.copy

import app.alerts.model.TagItem

/**
 * Name and count are read once, when the item is created. A count of 4 becomes 5, and the item
 * reports active.
 */
fun TagItem.increment() = object : TagItem {
    private val itemName = name()

    private val itemCount = count() + 1

    private val itemIsActive = true

    override fun count() = itemCount

    override fun name() = itemName

    override fun isActive() = itemIsActive
}

/**
 * The count has no floor, so 0 becomes -1. The item reports inactive.
 */
fun TagItem.decrement() = object : TagItem {
    private val itemName = name()

    private val itemCount = count() - 1

    private var itemIsActive = false

    override fun count() = itemCount

    override fun name() = itemName

    override fun isActive() = itemIsActive
}
