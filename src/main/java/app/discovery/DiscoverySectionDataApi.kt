/*
 * Loads a single discovery section: execute builds a GET request from the input, sends it over the
 * connection and parses the response into a GalleryList.
 */
package app.discovery

import app.alerts.model.GalleryList
import app.json2.Parser
import app.network2.Connection

class DiscoverySectionDataApi(
	private val connection: Connection,
	private val parser: Parser<GalleryList>
) : SectionDataApi
{
	override suspend fun execute(input: SectionDataApi.Input): GalleryList
	{
		val request = SectionDataRequest(input)
		val response = connection.connect(request)
		return parser.parse(response)
	}

	data class SectionDataRequest(private val input: SectionDataApi.Input) : Connection.Request
	{
		override val method: Connection.RequestMethod = Connection.RequestMethod.GET
		// For an input id of 42, the path becomes /discovery/section?id=42.
		override val path: String = "/discovery/section?id=${input.id}"
	}
}
