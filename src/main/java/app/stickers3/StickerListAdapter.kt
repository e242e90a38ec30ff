/*
 * Lays out one page of stickers and picks a holder for each item: Sticker items get a
 * StickerItemViewHolder that renders the image and passes on clicks, and every other item gets an
 * empty cell. The page is fixed at construction, so showing new data needs a new adapter.
 */
package app.stickers3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.stickers3.StickerItemViewHolder.OnStickerClickListener
import app.stickers3.databinding.EmptyBinding
import app.stickers3.databinding.StickerItemBinding
import app.viewstate.StickersViewState

class StickerListAdapter(
    private val viewState: StickersViewState.Page
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The ordinals serve as RecyclerView view type ints: STICKER is 0 and EMPTY is 1.
     */
    private enum class ViewType {
        STICKER, EMPTY
    }

    private var listener: OnStickerClickListener? = null

    override fun getItemViewType(position: Int): Int {
        val viewType = when(viewState.items[position]) {
            is StickersViewState.StickerItem.Sticker -> ViewType.STICKER
            else -> ViewType.EMPTY
        }
        return viewType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from the item, so the cast below matches the holder that
        // onCreateViewHolder built for that same type.
        val viewType = getItemViewType(position)
        if (viewType == ViewType.STICKER.ordinal) {
            (holder as StickerItemViewHolder).render(viewState.items[position] as StickersViewState.StickerItem.Sticker)
        } else if (viewType == ViewType.EMPTY.ordinal) {

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == ViewType.STICKER.ordinal) {
            StickerItemViewHolder(StickerItemBinding.inflate(inflater, parent, false)).also {
                // The listener is copied in at creation, so setListener must be called before
                // holders are created for the listener to take effect.
                it.setListener(listener)
            }
        } else {
            EmptyViewHolder(EmptyBinding.inflate(inflater, parent, false))
        }
    }

    fun setListener(listener: OnStickerClickListener?) {
        this.listener = listener
    }

    /**
     * The count comes from stickers, while view types and binding index into items, so each
     * position below stickers.size must exist in items.
     */
    override fun getItemCount(): Int = viewState.stickers.size
}
