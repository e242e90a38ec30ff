/*
 * Loads one sticker pack's details with a GET whose path ends in the given pack id, and turns the
 * response into EventDetails through the injected parser.
 */
package app.sticker

import app.alerts.model.EventDetails
import app.json2.Parser
import app.network2.Connection

class StickerPackDetailsApiImpl(
    private val connection: Connection,
    private val parser: Parser<EventDetails>
) : StickerPackUseCase {

    override suspend fun execute(input: String): EventDetails {
        val response = connection.connect(StickerPackRequest(input))

        return parser.parse(response)
    }

    private class StickerPackRequest(packId: String) : Connection.Request {
        override val method = Connection.RequestMethod.GET
        override val path = "/stickerPacks/" + packId
    }
}
