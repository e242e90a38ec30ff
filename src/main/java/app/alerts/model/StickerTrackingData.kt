/*
 * Data class pairing a sticker pack name and sticker id.
 */
package app.alerts.model

data class StickerTrackingData(
    override val stickerPackName: String,
    override val stickerId: String
): NameValue
