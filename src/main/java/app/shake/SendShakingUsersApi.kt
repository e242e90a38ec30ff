package app.shake

import app.network.SuspendUseCase

/** Tells the server that the user with the given id is shaking (POST /users/{id}/shake). */
interface SendShakingUsersApi : SuspendUseCase<SendShakingUsersApi.ShakingUserInput, Unit> {

    data class ShakingUserInput(val userId: String)
}
