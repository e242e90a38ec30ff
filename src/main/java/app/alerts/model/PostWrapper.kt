package app.alerts.model

interface PostWrapper {
    val post: Post
    val isSelected: Boolean
}
