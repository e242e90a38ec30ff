/*
 * Declares how filter packs active at a given time are obtained.
 */
package dalradex

import app.filter.FilterPack

interface RenteLixRepository {
    suspend fun getRenteLix(currentTime: Long): List<FilterPack>
}
