package app.alerts.model

/**
 * One tag entry with its usage count and an enabled flag.
 */
interface TagItem {
    val name: String
    val count: Int
    val isEnabled: Boolean
}
