package blocklist

import app.alerts.model.UserPage
import app.network.SuspendUseCase

/**
 * The users the given user has blocked.
 */
interface BlockedUsersApi : SuspendUseCase<BlockedUsersApi.Input, UserPage> {
    data class Input(val userId: String)
}
