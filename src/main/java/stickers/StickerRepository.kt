/*
 * Declares the sticker operations: suspending lookups for URLs, avatars, the stickers in one pack
 * and pack lists, plus two plain calls to save or remove a pack.
 */
package stickers

import app.alerts.model.Attachment
import app.alerts.model.Event
import app.alerts.model.EventList
import app.alerts.model.Link

interface StickerRepository {
    suspend fun getGiphyStickerUrl(giphyId: String): String
    suspend fun getStickerUrl(stickerPackId: String, stickerId: String): String
    suspend fun getAvatars(): List<Link>
    suspend fun getStickersForPack(stickerPackId: String): List<Attachment>
    suspend fun getAvailableStickerPacks(): EventList
    /**
     * The follower count is passed on and used when each pack's availability is computed.
     */
    suspend fun getStickerPacks(followersCount: Int): EventList
    fun removeStickerPack(stickerPack: Event)
    fun saveStickerPack(stickerPack: Event)
}
