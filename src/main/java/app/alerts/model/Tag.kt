package app.alerts.model

/**
 * Tag with label, slug and display color.
 */
interface Tag {
    val id: String
    val label: String
    val slug: String
    val isFeatured: Boolean
    val color: String
    val isPublic: Boolean
}
