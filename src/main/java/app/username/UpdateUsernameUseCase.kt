package app.username

import app.network.SuspendUseCase

interface UpdateUsernameUseCase : SuspendUseCase<UpdateUsernameUseCase.Input, Unit>
{
	/**
	 * UpdateUsernameApi rejects an empty userId; username is sent unchanged.
	 */
	data class Input(
		val userId: String,
		val username: String
	)
}
