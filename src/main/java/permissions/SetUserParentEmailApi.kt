/*
 * Declares a suspend use case that takes a user id, an optional parent email and permission
 * strings, and returns nothing.
 */
package permissions

import app.network.SuspendUseCase

interface SetUserParentEmailApi : SuspendUseCase<SetUserParentEmailApi.SetUserParentEmailInput, Unit> {
  data class SetUserParentEmailInput(
    val userId: String,
    val parentEmail: String?,
    val permissions: List<String>
  ) {
    override fun toString() =
      "Input(userId=$userId, parentEmail=$parentEmail, permissions=$permissions)"
  }
}
