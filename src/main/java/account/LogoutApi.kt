package account

import app.network.SuspendUseCase

/**
 * Ends the user's session on the server; only the effect matters.
 */
interface LogoutApi : SuspendUseCase<LogoutApi.Input, Unit> {
    data class Input(val userId: String)
}
