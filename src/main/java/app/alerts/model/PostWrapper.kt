package app.alerts.model

interface PostWrapper {
    val post: Post
    val isSelected: Boolean
    // The repositories cache a posted comment only when it is new there: one held for moderation
    // (premod, read as isSelected) is not shown yet.
    val isNew: Boolean get() = !isSelected
}
