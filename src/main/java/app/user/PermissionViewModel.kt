/*
 * Contract for refreshing permissions and asking, via callback, whether posting is allowed.
 */
package app.user

import outcome.Outcome

interface PermissionViewModel {

    fun forceRefreshPermission()

    fun getPostPermission(forceRefresh: Boolean = false, callback: (Outcome, TipTextVisible: Boolean) -> Unit)
}
