/*
 * Suspend use case that updates a user's bio text and returns a Description.
 */
package app.user.api

import app.alerts.model.Description
import app.network.SuspendUseCase

interface UpdateUserBioApi : SuspendUseCase<UpdateUserBioApi.UpdateUserBioInput, Description> {

    data class UpdateUserBioInput(val userId: String, val bio: String)
}
