package app.alerts.model

/**
 * Every attachment field is nullable.
 */
interface Attachment {
    val url: String?
    val name: String?
    val mimeType: String?
    val checksum: String?
    val thumbnailUrl: String?
}
