/*
 * Suspend use case whose input pairs the caller's id with the user to block.
 */
package app.block

import app.network.SuspendUseCase

interface BlockUserApi : SuspendUseCase<BlockUserApi.Input, Unit> {
    data class Input(val ownUserId: String, val blockedUserId: String)
}
