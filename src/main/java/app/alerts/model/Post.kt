package app.alerts.model

/**
 * subtitle, author, attachment and text are nullable. media is a non-null list.
 */
interface Post {
    val id: String
    val title: String
    val subtitle: String?
    val body: String
    val url: String
    val author: User2?
    val likeCount: Int
    val isPinned: Boolean
    val timestamp: Long
    val createdAt: String?
    val editedAt: String
    val media: List<Media>
    val attachment: Attachment?
    val text: String?
}
