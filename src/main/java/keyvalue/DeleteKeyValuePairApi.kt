package keyvalue

import app.network.SuspendUseCase

/**
 * Removes one key of the user's key-value store; only the effect matters.
 */
interface DeleteKeyValuePairApi : SuspendUseCase<DeleteKeyValuePairApi.Input, Unit> {
    data class Input(val userId: String, val key: String)
}
