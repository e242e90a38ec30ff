/*
 * Fetches the avatar sticker pack with a GET that has no input and turns the response into an
 * ItemList through the injected parser.
 */
package app.sticker

import app.alerts.model.ItemList
import app.json2.Parser
import app.network2.Connection

class AvatarPackApiImpl(
    private val connection: Connection,
    private val parser: Parser<ItemList>
) : AvatarPackApi {

    override suspend fun execute(input: Unit): ItemList {
        val response = connection.connect(AvatarPackRequest())
        return parser.parse(response)
    }

    private class AvatarPackRequest : Connection.Request {
        override val method = Connection.RequestMethod.GET
        override val path = "/stickerPacks/avatarPack"
    }
}
