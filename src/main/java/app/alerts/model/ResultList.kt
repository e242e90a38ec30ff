package app.alerts.model

/**
 * The community categories.
 */
interface ResultList {
    val categories: List<NamedId>
    // The categories API reads them as items.
    val items: List<NamedId> get() = categories
}
