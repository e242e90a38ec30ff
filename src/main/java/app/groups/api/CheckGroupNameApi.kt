/*
 * Asks the server whether a group name can be used: execute wraps the name in a POST request to
 * the availability path, sends it through the connection and passes the raw response to the
 * parser.
 */
package app.groups.api

import app.alerts.model.NameCheck
import app.group.validation.UsernameModeration
import app.json2.Parser
import app.network2.Connection

class CheckGroupNameApi(
    private val connection: Connection,
    private val parser: Parser<out NameCheck>
) : UsernameModeration {
    override suspend fun execute(input: String): NameCheck {
        // The parsed NameCheck is returned unchanged.
        val response =
            connection.connect(CheckGroupNameRequest(input))
        return parser.parse(response)
    }

    class CheckGroupNameRequest(name: String) : Connection.Request {
        override val path: String = "/communities/available"
        override val method: Connection.RequestMethod = Connection.RequestMethod.POST
        /**
         * The name is the only body field, under the key "name".
         */
        override val bodyFields: Map<String, Any> = mapOf("name" to name)
    }
}
