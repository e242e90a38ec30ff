/*
 * Serves alert counts from the alert count API and keeps the last alert id in a LastAlertIdCache,
 * so a caller can read the stored id and pass it back into getAlertCount.
 */
package app.alerts2

import app.galrezo.LastAlertIdCache
import app.alerts4.AlertCountApi

class AlertCountRepositoryImpl(
    private val alertCountApi: AlertCountApi,
    private val cache: LastAlertIdCache
) : AlertCountRepository {
    override suspend fun getAlertCount(userId: String, lastAlertId: String?): Long {
        return alertCountApi.execute(AlertCountApi.Input(userId, lastAlertId))
            .count
    }

    override fun setLastAlertId(lastId: String) {
        return cache.write(lastId)
    }

    override fun getLastAlertId(): String? {
        return cache.load()
    }
}
