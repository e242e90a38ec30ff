package app.user.api

import app.network.SuspendUseCase

/** Changes the password of the user with the given id; the [ChangePasswordInput.token] may be null. */
interface ChangePasswordApi : SuspendUseCase<ChangePasswordApi.ChangePasswordInput, Unit> {
    /**
     * As a data class, inputs with equal field values compare equal.
     */
    data class ChangePasswordInput (
        val userId: String,
        val newPassword: String,
        val token: String?
    )
}
