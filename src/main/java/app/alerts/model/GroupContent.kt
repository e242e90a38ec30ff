/*
 * A ContentData variant that carries exactly one Group.
 */
package app.alerts.model

interface GroupContent : ContentData {
    val group: Group
}
