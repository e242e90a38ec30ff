package app.alerts.model

/**
 * A sticker pack with its stickers (see the sticker pack details parser).
 */
interface EventDetails : Event {
    val stickers: List<Attachment>
}
