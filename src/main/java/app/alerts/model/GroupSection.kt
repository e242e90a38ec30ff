package app.alerts.model

/**
 * total and count are separate values, so count need not equal total.
 */
interface GroupSection {
    val total: Int
    val count: Int
    val labels: List<String>
    val events: List<Event>
}
