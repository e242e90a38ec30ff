/*
 * Requests a transparency mask for a sticker and returns the connection's response string as is,
 * without parsing.
 */
package app.sticker

import app.network2.Connection

class TransparencyMaskApiImpl(private val connection: Connection) : StickerUrlUseCase {

    override suspend fun execute(input: StickerUrlUseCase.Input): String {
        val request = TransparencyMaskRequest(input)
        return connection.connect(request)
    }

    private class TransparencyMaskRequest(input: StickerUrlUseCase.Input) : Connection.Request {
        override val path = "/transparencyMask"
        override val method = Connection.RequestMethod.GET
        /**
         * The pack id is always sent under stickerPackName; stickerId and giphyId are added only
         * when non-null. For example, with only a giphyId the map holds stickerPackName and
         * giphyId.
         */
        override val parameters: Map<String, Any> = listOf(
            "stickerPackName" to input.stickerPackId,
            input.stickerId?.let { "stickerId" to it },
            input.giphyId?.let { "giphyId" to it }
        ).filterNotNull().toMap()
    }
}
