package app.alerts.model

/**
 * mentions is a Set, so repeated mentions collapse to one.
 */
interface Reply {
    val id: String
    val parentId: String?
    val content: String
    val attachments: List<Attachment>
    val mentions: Set<String>
    val images: List<Attachment>
}
