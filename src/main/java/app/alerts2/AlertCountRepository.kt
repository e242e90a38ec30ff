/*
 * Contract for fetching an alert count and storing the last-seen alert id.
 */
package app.alerts2

interface AlertCountRepository {
    suspend fun getAlertCount(userId: String, lastAlertId: String?): Long

    fun setLastAlertId(lastId: String)

    fun getLastAlertId(): String?
}
