/*
 * Declares the use case that creates a key-value pair and returns Unit.
 */
package app.keyvalue.api

import app.network.SuspendUseCase

interface PostKeyValuePairApi : SuspendUseCase<PostKeyValuePairApi.Input, Unit> {
    data class Input(val userId: String, val key: String, val value: Any, val scope: String, val permission: String)
}
