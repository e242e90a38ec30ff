/*
 * Builds sticker pack rows from a StickerPacksState and marks the selected pack in both the full
 * list and the downloaded list.
 */
package app.viewstate

import android.net.Uri
import app.alerts.model.Event
import app.state2.StickerPacksState

data class StickerPacksViewState(val stickerPackState: StickerPacksState) {

    private val packs = stickerPackState.packs
    private val downloadedPacks = stickerPackState.packs.filter { it.isAvailable }
    /**
     * If no pack has the selected id, the first pack is used instead. The result is null only when
     * there are no packs.
     */
    val selectedPack = packs.find { it.id == stickerPackState.selectedPackId } ?: packs.firstOrNull()
    val isLoading = stickerPackState.isLoading
    private val packItems = packs.map { pack ->
        PackItem(pack, Uri.parse(pack.previewUrl), selectedPack?.id == pack.id)
    }
    /**
     * Only available packs appear here, and each keeps the same selection flag it has in the full
     * list.
     */
    val downloadedItems = downloadedPacks.map { pack ->
        PackItem(pack, Uri.parse(pack.previewUrl), selectedPack?.id == pack.id)
    }

    var selectedIndex = 0
        private set

    data class PackItem(val pack: Event, val imageUrl: Uri, val isSelected: Boolean)
}
