/*
 * A plain list of User2 values, carried without any paging fields.
 */
package app.alerts.model

interface UserPage {
    val users: List<User2>
}
