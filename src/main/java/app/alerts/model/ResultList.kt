package app.alerts.model

/**
 * The community categories.
 */
interface ResultList {
    val categories: List<NamedId>
}
