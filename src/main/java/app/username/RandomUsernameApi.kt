/*
 * Requests a random username suggestion with a fixed GET request and parses the response into a
 * KeyValue.
 */
package app.username

import app.alerts.model.KeyValue
import app.json2.Parser
import app.network2.Connection

class RandomUsernameApi(
	private val connection: Connection,
	private val parser: Parser<KeyValue>
) : RandomUsernameUseCase
{
	override suspend fun call(input: Unit): KeyValue
	{
		val response = connection.connect(RandomUsernameRequest)
		return parser.parse(response)
	}

	// A singleton is enough because the request holds no per-call data.
	object RandomUsernameRequest : Connection.Request
	{
		override val method: Connection.RequestMethod = Connection.RequestMethod.GET
		override val path: String = "/users/randomUsername"
	}
}
