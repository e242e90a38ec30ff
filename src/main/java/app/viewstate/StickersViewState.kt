/*
 * Splits the sticker list into fixed-size pages for display, with empty slots filling out the last
 * page.
 */
package app.viewstate

import android.net.Uri
import app.alerts.model.Attachment
import app.state2.StickersState

data class StickersViewState(val stickersState: StickersState) {

    private val stickers = stickersState.stickers
    val isLoading = stickersState.isLoading
    /**
     * While loading, there is a single empty page, so the view still has something to show.
     */
    val pages = if (isLoading) {
        listOf(Page(emptyList(), isLoading))
    } else {
        // Given 23 stickers, there are three pages. The last page holds 3 stickers and 7 null
        // slots.
        stickers.chunked(10) { chunk -> Page(List(10) { chunk.getOrNull(it) }, isLoading) }
    }

    data class Page(val stickers: List<Attachment?>, val isLoading: Boolean) {
        /**
         * Null slots become Empty items, and each sticker's URL is parsed into a Uri.
         */
        val items = stickers.map {
            when (it) {
                null -> StickerItem.Empty
                else -> StickerItem.Sticker(it, Uri.parse(it.stickerUrl))
            }
        }
    }

    sealed class StickerItem {
        object Empty : StickerItem()
        data class Sticker(val sticker: Attachment, val imageUrl: Uri?) : StickerItem()
    }

    companion object { const val COLUMNS = 8 }
}
