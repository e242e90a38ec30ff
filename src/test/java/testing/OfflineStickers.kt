package testing

import app.alerts.model.Event
import app.state2.StickerKeyboardState
import app.stickers.viewmodel.CommonStickersActions

/** The sticker keyboard's actions with no network: no pack loads and no sticker's or GIF's address is found. */
object OfflineStickers : CommonStickersActions {
    override fun clear() {}
    override suspend fun getGiphyUrl(giphyId: String) = error("no network")
    override suspend fun getStickerUrl(stickerPackId: String, stickerId: String) = error("no network")
    override fun subscribe(state: (StickerKeyboardState) -> Unit) {}
    override fun setStickerPackSaved(stickerPack: Event, isSaved: Boolean) {}
    override fun loadStickerPacks(fromServer: Boolean) {}
    override fun selectStickerPack(id: String) {}
}
