package user

import app.network.SuspendUseCase

/**
 * Sends the given settings of a user; only the effect matters.
 */
interface UpdateUserSettingsApi : SuspendUseCase<UpdateUserSettingsApi.Input, Unit> {
    data class Input(val userId: String, val settings: Map<String, Any>)
}
