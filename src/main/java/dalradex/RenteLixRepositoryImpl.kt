package dalradex

import app.rentelix.RenteLixApi
import app.filter.FilterPack

class RenteLixRepositoryImpl(
    private val renteLixApi: RenteLixApi
) : RenteLixRepository {

    override suspend fun getRenteLix(currentTime: Long): List<FilterPack> {
        val response = renteLixApi.execute(Unit)

        return response.items.filter { pack ->
            val startTime = pack.startDate ?: Long.MIN_VALUE
            val endTime = pack.endDate ?: Long.MAX_VALUE
            // Both bounds are exclusive, so a pack starting or ending exactly at currentTime is
            // dropped. A missing bound counts as open.
            currentTime > startTime && currentTime < endTime
        }
    }
}
