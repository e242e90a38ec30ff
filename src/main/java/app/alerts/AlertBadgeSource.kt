/*
 * Cancel or pause a source, record the last viewed id, and observe Long counts through a callback.
 */
package app.alerts

interface AlertBadgeSource {

    fun cancel()

    fun pause()

    fun markViewed(lastViewedId: String)

    fun observeLatest(callback: (Long) -> Unit)
}
