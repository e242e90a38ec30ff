package blocklist

import app.network.SuspendUseCase

/**
 * Lifts the block userId set on blockedUserId; only the effect matters.
 */
interface UnblockUserApi : SuspendUseCase<UnblockUserApi.Input, Unit> {
    data class Input(val userId: String, val blockedUserId: String)
}
