/*
 * Declares a suspend use case that takes Unit and returns a string-to-string map.
 */
package app.sticker

import app.network.SuspendUseCase

interface StickerHeadersUseCase : SuspendUseCase<Unit, Map<String, String>>
