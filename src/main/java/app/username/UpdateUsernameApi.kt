/*
 * Renames a user: call rejects an empty user id, then POSTs the new username to that user's path
 * and returns nothing.
 */
package app.username

import app.errors.MissingUserIdException
import app.network2.Connection

class UpdateUsernameApi(private val connection: Connection) : UpdateUsernameUseCase
{
	override suspend fun call(input: UpdateUsernameUseCase.UpdateUsernameInput)
	{
		// This check runs before any request is built, so an empty id never produces the path
		// /users//changeUsername.
		if (input.userId.isEmpty())
		{
			throw MissingUserIdException()
		}

		val request = UpdateUsernameRequest(input)
		connection.connect(request)
	}

	data class UpdateUsernameRequest(private val input: UpdateUsernameUseCase.UpdateUsernameInput) : Connection.Request
	{
		override val method: Connection.RequestMethod = Connection.RequestMethod.POST
		override val path: String = "/users/${input.userId}/changeUsername"

		override val bodyFields: Map<String, String> = mapOf(
			"username" to input.username
		)
	}
}
