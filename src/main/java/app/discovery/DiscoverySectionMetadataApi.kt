/*
 * Fetches the current discovery layout with a fixed GET request, parses the response as a
 * SectionList2 and returns only its sections list.
 */
package app.discovery

import app.alerts.model.GallerySection
import app.alerts.model.SectionList2
import app.json2.Parser
import app.network2.Connection

class DiscoverySectionMetadataApi(
	private val connection: Connection,
	private val parser: Parser<SectionList2>
) : DiscoveryMetadataUseCase
{
	override suspend fun execute(input: Unit): List<GallerySection>
	{
		// The request needs no input because its path is fixed.
		val request = CurrentDiscoveryRequest()
		val response = connection.connect(request)
		return parser.parse(response).sections
	}

	class CurrentDiscoveryRequest : Connection.Request
	{
		override val method: Connection.RequestMethod = Connection.RequestMethod.GET
		override val path: String = "/discovery/current"
	}
}
