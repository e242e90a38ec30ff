/*
 * Runs a discovery search: the input becomes a POST request, goes through the connection, and the
 * response is parsed into SearchResults.
 */
package app.discovery

import app.alerts.model.SearchResults
import app.json2.Parser
import app.network2.Connection

class SearchApi(
	private val connection: Connection,
	private val parser: Parser<SearchResults>
) : SearchUseCase
{
	override suspend fun execute(input: SearchUseCase.Input): SearchResults
	{
		val request = SearchRequest(input)
		val response = connection.connect(request)
		return parser.parse(response)
	}

	class SearchRequest(input: SearchUseCase.Input) : Connection.Request
	{
		override val method: Connection.RequestMethod = Connection.RequestMethod.POST
		override val path: String = "/discovery/search"

		// The search text is sent as a body field keyed partialName, not in the path.
		override val bodyFields: Map<String, String> = mapOf(
			"partialName" to input.partialName
		)
	}
}
