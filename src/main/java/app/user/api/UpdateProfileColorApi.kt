/*
 * Input shape for a use case that sets one user's profile color, given as an Int.
 */
package app.user.api

import app.network.SuspendUseCase

interface UpdateProfileColorApi : SuspendUseCase<UpdateProfileColorApi.UpdateProfileColorInput, Unit> {
    data class UpdateProfileColorInput(
        val userId: String,
        val profileColor: Int
    )
}
