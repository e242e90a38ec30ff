package stickers

import app.alerts.model.Event
import app.json.JsonMapConverter
import app.parsers.StringMapParser
import app.sticker.AvatarPackApiImpl
import app.sticker.StickerPackDetailsApiImpl
import app.sticker.StickerPacksApi
import app.sticker.TransparencyMaskApiImpl
import app.sticker.UnlockCodesApiImpl
import backend.BackendRule
import cache.ListCache
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.AvatarListParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.StickerPackDetailsParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.StickerPacksResponseParser

/** The packs a user has saved, kept in memory. */
class SavedPacks : ListCache<Event> {
    val packs = mutableListOf<Event>()
    override fun remove(key: String) { packs.removeAll { it.id == key } }
    override fun write(data: Event) { packs += data }
    override fun load(): List<Event> = packs.toList()
    override fun writeAll(items: List<Event>) { packs += items }
}

/** The sticker repository with the app's sticker requests to the backend stand-in, as the user with [token]; "Starter" is the default pack. */
fun stickerRepository(server: BackendRule, token: String, saved: ListCache<Event> = SavedPacks()) = CommonStickerRepository(
    AvatarPackApiImpl(server.connection(token), AvatarListParser()),
    StickerPacksApi(server.connection(token), StickerPacksResponseParser()),
    StickerPackDetailsApiImpl(server.connection(token), StickerPackDetailsParser()),
    UnlockCodesApiImpl(server.connection(token), StringMapParser(JsonMapConverter())),
    TransparencyMaskApiImpl(server.connection(token)),
    saved,
    listOf("Starter"),
)
