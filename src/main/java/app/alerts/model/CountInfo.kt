/*
 * Groups four numbers: a count, a total, an unread count and a date.
 */
package app.alerts.model

interface CountInfo {
    val count: Int
    val total: Int
    val date: Long
    val unread: Int
}
