/*
 * Fetches sticker-pack unlock codes with a GET that has no input and turns the response into a
 * string-to-string map through the injected parser.
 */
package app.sticker

import app.json2.Parser
import app.network2.Connection

class UnlockCodesApiImpl(
    private val connection: Connection,
    private val parser: Parser<Map<String, String>>
) : StickerHeadersUseCase {

    override suspend fun execute(input: Unit): Map<String, String> {
        val response = connection.connect(UnlockCodesRequest())

        return parser.parse(response)
    }

    private class UnlockCodesRequest : Connection.Request {
        override val method = Connection.RequestMethod.GET
        override val path = "/stickerPacks/unlockCodes"
    }
}
