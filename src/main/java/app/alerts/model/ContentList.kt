/*
 * A holder for one list of Alert values, in list order.
 */
package app.alerts.model

interface ContentList {
    val alerts: List<Alert>
}
