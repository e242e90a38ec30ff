/*
 * Renders one sticker pack tile: it loads the pack image, passes taps with the pack's Event to a
 * listener, and colours the tile by its selection state.
 */
package app.stickers3

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.alerts.model.Event
import app.image.loadImage
import app.mvi.ViewStateRenderer
import app.resources.Colors
import app.stickers3.databinding.StickerKeyboardPackBinding
import app.viewstate.StickerPacksViewState

class StickerKeyboardPackViewHolder(
    private val binding: StickerKeyboardPackBinding
) : RecyclerView.ViewHolder(binding.root), ViewStateRenderer<StickerPacksViewState.PackItem> {

    fun interface OnPackClickListener {
        fun onPackClicked(pack: Event)
    }

    private var listener: OnPackClickListener? = null

    override fun render(viewState: StickerPacksViewState.PackItem) {
        binding.stickerkeyboardPackImage.loadImage(viewState.imageUrl)
        // Replaced on every render so that a recycled tile reports the pack it now shows, and the
        // listener is read at tap time.
        binding.stickerkeyboardPackImage.setOnClickListener {
            listener?.onPackClicked(viewState.pack)
        }

        val context = binding.root.context
        // The selected flag and the background colour are both set on every bind, so a recycled
        // tile never keeps an earlier pack's highlight.
        binding.root.isSelected = viewState.isSelected
        binding.root.setBackgroundColor(
            ResourcesCompat.getColor(
                context.resources,
                if (viewState.isSelected) Colors.packSelectedBackground else Colors.packBackground,
                context.theme
            )
        )
    }

    fun setListener(listener: OnPackClickListener?) {
        this.listener = listener
    }
}
