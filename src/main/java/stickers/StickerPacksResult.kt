/*
 * Keeps the source list's name but exposes only the given filtered packs as stickers.
 */
package stickers

import app.alerts.model.Event
import app.alerts.model.EventList
import app.copy.CopiedStickerPack

class StickerPacksResult(eventList: EventList, stickers: List<CopiedStickerPack>) : EventList {
    override val name: String = eventList.name
    override val stickers: List<Event> = stickers
}
