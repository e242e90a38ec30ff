package app.alerts.model

/**
 * Paging metadata: total count and current offset.
 */
interface Metadata2 {
    val total: Int
    val offset: Int
}
