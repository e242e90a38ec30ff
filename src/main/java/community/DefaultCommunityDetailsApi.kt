/*
 * Looks up one tag by name. It posts the name as a one-element list, parses the response text as a
 * tag list and returns the first entry.
 */
package community

import app.alerts.model.TagItem
import app.alerts.model.TagList
import app.json2.Parser
import app.network2.Connection
import app.network2.Connection.Request
import app.network2.Connection.RequestMethod

class DefaultCommunityDetailsApi(
    private val connection: Connection,
    private val parser: Parser<TagList>
) : CommunityDetailsApi {

    override suspend fun execute(input: String): TagItem {
        val responseBody: String = connection.connect(TagLookupRequest(input))
        // first() throws NoSuchElementException when the parsed list is empty, so a lookup with no
        // match fails instead of returning null.
        return parser.parse(responseBody).tags.first()
    }

    data class TagLookupRequest(private val tagName: String) : Request {
        override val method: RequestMethod = RequestMethod.POST
        override val path: String = "/tags/lookUp"
        override val bodyFields: Map<String, Any> =
            mapOf("tags" to listOf(tagName))

        /**
         * Prints only the tag name under the label Request.
         */
        override fun toString(): String = "Request(tagName=$tagName)"
    }
}
