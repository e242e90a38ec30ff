/*
 * A holder for a single count, kept as a Long value.
 */
package app.alerts.model

interface CountHolder {
    val count: Long
}
