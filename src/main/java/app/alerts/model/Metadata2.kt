package app.alerts.model

/**
 * Paging of a list: the page and how many pages there are.
 */
interface Metadata2 {
    val pageCount: Int
    val page: Int
}
