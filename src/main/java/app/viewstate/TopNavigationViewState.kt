/*
 * Builds the alert badge; the label caps at 99+, e.g. 5 gives 5, 150 gives 99+, and any count of
 * zero or below gives 0.
 */
package app.viewstate

data class TopNavigationViewState(
    private val alertCount: Long
) {
    val hasAlerts: Boolean = this.alertCount > 0

    val alertCountLabel: String
        get() {
            val count = this.alertCount
            return if (count <= 0) "0" else if (count < 100) count.toString() else "99+"
        }
}
