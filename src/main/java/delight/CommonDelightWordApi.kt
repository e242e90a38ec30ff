/*
 * Fetches delight words with a GET to a config path, parses the response text as a delight list
 * and returns only its words.
 */
package delight

import app.alerts.model.DelightList
import app.alerts.model.DelightWord
import app.json2.Parser
import app.network2.Connection
import app.network2.Connection.Request
import app.network2.Connection.RequestMethod

class CommonDelightWordApi(
    private val connection: Connection,
    private val parser: Parser<DelightList>
) : DelightWordApi {

    override suspend fun execute(input: Unit): List<DelightWord> {
        val response: String = connection.connect(DelightWordsRequest())
        return parser.parse(response).words
    }

    /**
     * Sets only the method and the path, so every instance describes the same request.
     */
    class DelightWordsRequest : Request {
        override val method: RequestMethod = RequestMethod.GET
        override val path: String = "/config/delightWords"
    }
}
