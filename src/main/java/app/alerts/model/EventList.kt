package app.alerts.model

/**
 * A titled list of sticker packs (see StickerPacksResult).
 */
interface EventList {
    val name: String
    val stickers: List<Event>
}
