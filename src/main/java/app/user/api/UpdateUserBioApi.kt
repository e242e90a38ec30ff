package app.user.api

import app.alerts.model.Description
import app.network.SuspendUseCase

/**
 * The call returns a Description, not Unit.
 */
interface UpdateUserBioApi : SuspendUseCase<UpdateUserBioApi.Input, Description> {

    data class Input(val userId: String, val bio: String)
}
