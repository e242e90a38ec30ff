package app.user.api

import app.network.SuspendUseCase

interface UpdateProfileColorApi : SuspendUseCase<UpdateProfileColorApi.Input, Unit> {
    /**
     * profileColor is a plain Int with no range check in this type.
     */
    data class Input(
        val userId: String,
        val profileColor: Int
    )
}
