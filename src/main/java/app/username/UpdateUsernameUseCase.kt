/*
 * Contract and input type for changing a user's username by id.
 */
package app.username

import app.network.SuspendUseCase

interface UpdateUsernameUseCase : SuspendUseCase<UpdateUsernameUseCase.UpdateUsernameInput, Unit>
{
	data class UpdateUsernameInput(
		val userId: String,
		val username: String
	)
}
