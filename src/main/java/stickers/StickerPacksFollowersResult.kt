/*
 * Keeps the source list's name but replaces its stickers with the given packs, which include
 * unavailable ones.
 */
package stickers

import app.alerts.model.Event
import app.alerts.model.EventList
import app.copy.CopiedStickerPack

class StickerPacksFollowersResult(eventList: EventList, stickers: List<CopiedStickerPack>) :
    EventList {
    override val name: String = eventList.name
    override val stickers: List<Event> = stickers
}
