/*
 * Fetches the sticker pack list with a GET to /stickerPacks and parses the response into an
 * EventList.
 */
package app.sticker

import app.alerts.model.EventList
import app.json2.Parser
import app.network2.Connection

class StickerPacksApi(
    private val connection: Connection,
    private val parser: Parser<EventList>
) : StickerPacksUseCase {

    private class StickerPacksRequest : Connection.Request {
        override val method: Connection.RequestMethod get() = Connection.RequestMethod.GET
        override val path: String get() = "/stickerPacks"

    }

    override suspend fun execute(input: Unit): EventList {
        // A new request object is built on each call; it overrides only method and path.
        val response = connection.connect(StickerPacksRequest())
        return parser.parse(response)
    }

}
