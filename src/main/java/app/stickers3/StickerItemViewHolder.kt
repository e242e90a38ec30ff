/*
 * Shows one sticker image and passes taps, with that sticker's Attachment, to a listener that the
 * adapter sets when it creates the holder.
 */
package app.stickers3

import androidx.recyclerview.widget.RecyclerView
import app.alerts.model.Attachment
import app.image.loadImage
import app.mvi.ViewStateRenderer
import app.stickers3.databinding.StickerItemBinding
import app.viewstate.StickersViewState

class StickerItemViewHolder(
    private val binding: StickerItemBinding
) : RecyclerView.ViewHolder(binding.root), ViewStateRenderer<StickersViewState.StickerItem.Sticker> {

    fun interface OnStickerClickListener {
        fun onStickerClicked(sticker: Attachment)
    }

    /**
     * Read when a tap happens rather than at render, so a null listener makes taps do nothing.
     */
    private var listener: OnStickerClickListener? = null

    override fun render(viewState: StickersViewState.StickerItem.Sticker) {
        binding.stickerkeyboardPackImage.loadImage(viewState.imageUrl, autoCenter = false)
        // Set again on each render so that a recycled holder reports the sticker it now shows.
        binding.stickerkeyboardPackImage.setOnClickListener { listener?.onStickerClicked(viewState.sticker )}
    }
    fun setListener(listener: OnStickerClickListener?) {
        this.listener = listener
    }
}
