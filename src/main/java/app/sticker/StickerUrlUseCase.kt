/*
 * Declares a suspend use case mapping a pack id plus an optional sticker id and giphy id to a
 * string.
 */
package app.sticker

import app.network.SuspendUseCase

interface StickerUrlUseCase : SuspendUseCase<StickerUrlUseCase.Input, String> {

    data class Input(
        val stickerPackId: String,
        val stickerId: String?,
        val giphyId: String?
    )

}
