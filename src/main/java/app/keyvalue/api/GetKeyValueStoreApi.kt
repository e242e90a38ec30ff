package app.keyvalue.api

import app.alerts.model.MapHolder
import app.network.SuspendUseCase

/** Use case to get a user's key-value store. */
interface GetKeyValueStoreApi : SuspendUseCase<GetKeyValueStoreApi.GetInput, MapHolder> {
    /**
     * An empty userId makes CommonGetKeyValueStoreApi throw MissingUserIdException.
     */
    data class GetInput(val userId: String)
}
