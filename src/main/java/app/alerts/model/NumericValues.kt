/*
 * An optional Int value alongside a count that is never null.
 */
package app.alerts.model

interface NumericValues {
    val intValue: Int?
    val count: Int
}
