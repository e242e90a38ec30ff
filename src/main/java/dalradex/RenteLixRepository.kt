package dalradex

import app.rentelix.model.FilterPack

interface RenteLixRepository {
    /**
     * currentTime is compared against each pack's start and end times.
     */
    suspend fun getRenteLix(currentTime: Long): List<FilterPack>
}
