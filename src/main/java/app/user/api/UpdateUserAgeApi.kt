/*
 * Suspend use case that updates a user's age, passed as a String, and returns a FlagHolder.
 */
package app.user.api

import app.alerts.model.FlagHolder
import app.network.SuspendUseCase

interface UpdateUserAgeApi : SuspendUseCase<UpdateUserAgeApi.UpdateUserAgeInput, FlagHolder> {

    data class UpdateUserAgeInput(val userId: String, val age: String)
}
