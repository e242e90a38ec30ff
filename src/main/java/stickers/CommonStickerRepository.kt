/*
 * Serves sticker data by passing each request to an injected use case. It also merges the server's
 * pack list with a cache of saved packs and a fixed list of default pack names. Both pack-list
 * methods read the cache before fetching from the server, so saving and removing packs change what
 * later calls report as available.
 */
package stickers

import app.alerts.model.Attachment
import app.alerts.model.Event
import app.alerts.model.EventList
import app.alerts.model.Link
import app.copy.toStickerPack
import app.copy.updateAvailability
import app.copy.withAvailability
import app.copy.withUnlockCode
import app.sticker.AvatarPackApi
import app.sticker.StickerHeadersUseCase
import app.sticker.StickerPackUseCase
import app.sticker.StickerPacksUseCase
import app.sticker.StickerUrlUseCase
import cache.ListCache

class CommonStickerRepository(
    private val avatarApi: AvatarPackApi,
    private val stickerPacksApi: StickerPacksUseCase,
    private val stickerPackDetailsApi: StickerPackUseCase,
    private val getStickerUnlockCodesApi: StickerHeadersUseCase,
    private val getTransparencyMaskApi: StickerUrlUseCase,
    private val availableStickerPackCache: ListCache<Event>,
    private val defaultStickerPackNames: List<String>
) : StickerRepository {

    /**
     * Shares the URL use case with getStickerUrl, but passes the fixed pack id "external_sticker",
     * a null sticker id and the giphy id.
     */
    override suspend fun getGiphyStickerUrl(giphyId: String): String {
        return getTransparencyMaskApi.execute(StickerUrlUseCase.Input(stickerPackId = "external_sticker",
            stickerId = null, giphyId = giphyId))
    }

    override suspend fun getStickerUrl(stickerPackId: String, stickerId: String): String {
        return getTransparencyMaskApi.execute(StickerUrlUseCase.Input(stickerPackId = stickerPackId,
            stickerId = stickerId, giphyId = null))
    }

    /**
     * Fetches one pack's details, then converts each of its stickers, tagging each with that
     * pack's id and name.
     */
    override suspend fun getStickersForPack(stickerPackId: String): List<Attachment> {
        val stickerPack = stickerPackDetailsApi.execute(stickerPackId)
        return stickerPack.stickers.map { it.toStickerPack(stickerPack.id, stickerPack.name) }
    }

    override suspend fun getAvailableStickerPacks(): EventList {
        // The cache is loaded before the network call, and cached packs are matched to server
        // packs by name, not id.
        val availableStickerPacks = availableStickerPackCache.load().toHashSet()
        val stickerPacks = stickerPacksApi.execute(Unit)
        // A pack is available when it was saved locally or is one of the default packs
        val availablePacks = stickerPacks.stickers
            .filter { availableStickerPacks.any { pack -> pack.name == it.name } || defaultStickerPackNames.contains(it.name) }
            .map { it.withAvailability(true) }

        // Example: defaults ["a"], a cache holding "b" and server packs a, b, c give stickers [a,
        // b], both marked available, while c is dropped; the name comes from the server list.
        return StickerPacksResult(stickerPacks, availablePacks)
    }

    override suspend fun getStickerPacks(followersCount: Int): EventList {
        val availableStickerPacks = availableStickerPackCache.load().toHashSet()
        val stickerPacks = stickerPacksApi.execute(Unit)
        // Unlock codes are looked up by pack id, so a pack with no entry passes null to
        // withUnlockCode.
        val map = getStickerUnlockCodesApi.execute(Unit)
        // Unlike getAvailableStickerPacks, this keeps every server pack, applying availability,
        // then the unlock code, then the follower count, in that order.
        val updatedPacks = stickerPacks.stickers.map { sticker ->
            val available =
                availableStickerPacks.any { pack -> pack.name == sticker.name } || defaultStickerPackNames.contains(
                    sticker.name
                )
            sticker
                .withAvailability(available)
                .withUnlockCode(map[sticker.id]).updateAvailability(followersCount)
        }

        return StickerPacksFollowersResult(stickerPacks, updatedPacks)
    }

    override suspend fun getAvatars(): List<Link> {
        return avatarApi.execute(Unit).avatars
    }

    /**
     * Only the cache changes, so a pack whose name is in the default list still counts as
     * available afterwards.
     */
    override fun removeStickerPack(stickerPack: Event) {
        availableStickerPackCache.remove(stickerPack.id)
    }

    /**
     * After this write, a server pack with the same name counts as available in both pack-list
     * methods.
     */
    override fun saveStickerPack(stickerPack: Event) {
        availableStickerPackCache.write(stickerPack)
    }
}
