/*
 * Feeds the row of downloaded sticker packs to a RecyclerView through ListAdapter, which diffs
 * each submitted list and applies only the rows that changed. Rendering a StickerPacksViewState
 * submits its downloadedItems, and the click listener is handed to each holder when that holder is
 * created.
 */
package app.stickers3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.mvi.ViewStateRenderer
import app.stickers3.databinding.StickerKeyboardPackBinding
import app.viewstate.StickerPacksViewState

class StickerKeyboardPackAdapter: ListAdapter<StickerPacksViewState.PackItem, StickerKeyboardPackViewHolder>(
    StickerKeyboardPackDiffCallback()
), ViewStateRenderer<StickerPacksViewState> {

    /**
     * Rows are matched by pack.id, so a pack that stays in the list is updated in place. Its
     * contents are compared with equals on the whole PackItem, so a change such as isSelected
     * rebinds the row.
     */
    private class StickerKeyboardPackDiffCallback : DiffUtil.ItemCallback<StickerPacksViewState.PackItem>() {
        override fun areItemsTheSame(
            oldItem: StickerPacksViewState.PackItem,
            newItem: StickerPacksViewState.PackItem
        ): Boolean {
            return oldItem.pack.id == newItem.pack.id
        }

        override fun areContentsTheSame(
            oldItem: StickerPacksViewState.PackItem,
            newItem: StickerPacksViewState.PackItem
        ): Boolean {
            return oldItem == newItem
        }
    }
    /**
     * Only holders created after setListener receive this listener, and existing holders keep the
     * one they were given, so set it before the first render.
     */
    private var listener: StickerKeyboardPackViewHolder.OnPackClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerKeyboardPackViewHolder {
        // Passing the parent with attachToRoot false keeps the row's XML layout params without
        // attaching the view twice.
        val binding = StickerKeyboardPackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = StickerKeyboardPackViewHolder(binding)
        holder.setListener(listener)
        return holder
    }

    override fun onBindViewHolder(holder: StickerKeyboardPackViewHolder, position: Int) {
        holder.render(getItem(position))
    }

    override fun render(viewState: StickerPacksViewState) {
        submitList(viewState.downloadedItems)
    }

    fun setListener(listener: StickerKeyboardPackViewHolder.OnPackClickListener?) {
        this.listener = listener
    }
}
