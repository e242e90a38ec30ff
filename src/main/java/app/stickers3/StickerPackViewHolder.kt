/*
 * Renders one sticker page into a nested list: a SkeletonAdapter while the page loads, or
 * otherwise a StickerListAdapter built from the page and given this holder's click listener.
 */
package app.stickers3

import androidx.recyclerview.widget.RecyclerView
import app.decoration.DirectionalSpacingDecoration
import app.mvi.ViewStateRenderer
import app.resources.DimenRes
import app.stickers3.StickerItemViewHolder.OnStickerClickListener
import app.stickers3.databinding.StickerPackBinding
import app.viewstate.StickersViewState

class StickerPackViewHolder(
    private val binding: StickerPackBinding
) : RecyclerView.ViewHolder(binding.root), ViewStateRenderer<StickersViewState.Page> {

    private var listener: OnStickerClickListener? = null

    override fun render(viewState: StickersViewState.Page) {
        val resources = binding.root.resources
        // A recycled holder is bound again, so the spacing is added only once
        if (binding.stickerList.itemDecorationCount == 0) {
            binding.stickerList.addItemDecoration(DirectionalSpacingDecoration(
                margin = resources.getDimensionPixelSize(DimenRes.stickerSpacing),
                direction = DirectionalSpacingDecoration.Orientation.BOTH
            ))
        }
        // A new adapter is built on every bind because StickerListAdapter keeps its page fixed,
        // and the listener is read at this point, so a listener set later reaches the list only on
        // the next render.
        binding.stickerList.adapter = if(viewState.isLoading) SkeletonAdapter() else StickerListAdapter(viewState).also { it.setListener(listener) }
    }

    fun setListener(listener: OnStickerClickListener?) {
        this.listener = listener
    }
}
