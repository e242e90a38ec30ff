package app.user.api

import app.network.SuspendUseCase

/** Deletes the account of the user with the given id (DELETE /users/{id}). */
interface DeleteUserApi2 : SuspendUseCase<DeleteUserApi2.DeleteUserInput, Unit> {

    data class DeleteUserInput(val userId: String)
}
