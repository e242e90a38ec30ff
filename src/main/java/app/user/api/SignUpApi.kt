package app.user.api

import app.network.SuspendUseCase

/**
 * The output is Unit, so a sign-up call returns no data.
 */
interface SignUpApi : SuspendUseCase<SignUpApi.Input, Unit> {

    data class Input(val username: String, val email: String)
}
