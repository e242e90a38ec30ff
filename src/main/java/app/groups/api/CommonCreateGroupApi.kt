/*
 * Creates a group by sending a POST to the communities endpoint with the input's name, image data
 * and category, then parsing the response into a Group.
 */
package app.groups.api

import app.alerts.model.Group
import app.json2.Parser
import app.network2.Connection

class CommonCreateGroupApi(
    private val connection: Connection,
    private val parser: Parser<Group>,
) : CreateGroupApi {

    data class Request(
        private val input: CreateGroupApi.Input
    ) : Connection.Request {
        override val path: String
            get() = "/communities"

        override val method: Connection.RequestMethod
            get() = Connection.RequestMethod.POST

        /**
         * The map is rebuilt on every read, and null values such as missing image data are still
         * included as entries.
         */
        override val bodyFields: Map<String, Any?>
            get() = mapOf(
                "name" to input.name,
                "imageData" to input.imageData,
                "category" to input.category
            )
    }

    override suspend fun call(input: CreateGroupApi.Input): Group {
        return connection
            .connect(Request(input))
            .let { parser.parse(it) }
    }
}
