/*
 * Operations the sticker keyboard calls: state subscription, URL lookups, saving packs, loading
 * packs and selecting one.
 */
package app.stickers.viewmodel

import app.alerts.model.Event
import app.errors.ApiException
import app.state2.StickerKeyboardState
import kotlin.coroutines.cancellation.CancellationException

interface CommonStickersActions {
    fun clear()

    /**
     * The URL lookups suspend and declare ApiException and CancellationException for their
     * callers.
     */
    @Throws(ApiException::class, CancellationException::class)
    suspend fun getGiphyUrl(giphyId: String): String

    @Throws(ApiException::class, CancellationException::class)
    suspend fun getStickerUrl(stickerPackId: String, stickerId: String): String

    fun subscribe(state: (StickerKeyboardState) -> Unit)
    fun setStickerPackSaved(stickerPack: Event, isSaved: Boolean)
    fun loadStickerPacks(fromServer: Boolean)
    fun selectStickerPack(id: String)
}
