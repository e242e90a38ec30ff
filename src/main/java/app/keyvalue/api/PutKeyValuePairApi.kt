package app.keyvalue.api

import app.network.SuspendUseCase

/** Use case to put a value under a key in a user's key-value store. */
interface PutKeyValuePairApi : SuspendUseCase<PutKeyValuePairApi.Input, Unit> {
    /**
     * An empty userId makes CommonPutKeyValuePairApi throw MissingUserIdException.
     */
    data class Input(val userId: String, val key: String, val value: Any)
}
