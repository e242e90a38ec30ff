/*
 * Suspend use case that takes a username and email and returns nothing.
 */
package app.user.api

import app.network.SuspendUseCase

interface SignUpApi : SuspendUseCase<SignUpApi.SignUpInput, Unit> {

    data class SignUpInput(val username: String, val email: String)
}
