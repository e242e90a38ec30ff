/*
 * A ContentData variant that carries one sticker pack together with its stickers.
 */
package app.alerts.model

interface EventPage : ContentData {
    val stickerPack: EventDetails
}
