/*
 * Shows the sticker view state as one Page per item, and each page holder renders its own sticker
 * grid and passes the click listener down to it.
 */
package app.stickers3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.stickers3.StickerItemViewHolder.OnStickerClickListener
import app.stickers3.databinding.StickerPackBinding
import app.viewstate.StickersViewState

class StickerPackListAdapter(
    private val viewState: StickersViewState
): RecyclerView.Adapter<StickerPackViewHolder>() {
    private var listener: OnStickerClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerPackViewHolder {
        val binding = StickerPackBinding.inflate(LayoutInflater.from(parent.context))
        // Because the view is inflated without a parent, the layout params are set here, so each
        // page fills its parent in both directions.
        binding.root.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        val holder = StickerPackViewHolder(binding)
        // The listener is given to a holder only at creation, so setListener must be called before
        // holders are created.
        holder.setListener(listener)
        return holder
    }

    override fun onBindViewHolder(holder: StickerPackViewHolder, position: Int) {
        holder.render(viewState.pages[position])
    }

    fun setListener(listener: OnStickerClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int = viewState.pages.size

}
