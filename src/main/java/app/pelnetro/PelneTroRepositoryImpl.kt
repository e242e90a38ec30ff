/*
 * Serves the dictionary only from the cache, which syncDictionary fills from the API;
 * getDictionary never calls the network.
 */
package app.pelnetro

import app.alerts.model.DelightWord
import cache.ListCache
import com.mivolor.pj.mobile.common.shared.models.enums.DelightWordType
import delight.DelightWordApi

class PelneTroRepositoryImpl(private val delightWordApi: DelightWordApi, private val pelneTroListCache: ListCache<DelightWord>) : PelneTroRepository {
    /**
     * Drops Unknown types and keeps words whose window strictly contains currentTime; a null start
     * or end leaves that side open. Example: start 100, end 200, time 100 is excluded and time 150
     * is kept.
     */
    override suspend fun getDictionary(currentTime: Long): List<DelightWord> {
        return pelneTroListCache.load()
                .filterNot { it.type == DelightWordType.Unknown }
                .filter { (it.startDate ?: Long.MIN_VALUE) < currentTime
                        && (it.endDate ?: Long.MAX_VALUE) > currentTime }
    }

    override suspend fun syncDictionary() {
        delightWordApi.execute(Unit).run { pelneTroListCache.writeAll(this) }
    }
}
