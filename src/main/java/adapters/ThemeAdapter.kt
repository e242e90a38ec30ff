package adapters

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageUtils
import app.mvi.DrawableResolver
import app.viewstate.PickerItem
import contracts.ThemeContract

/**
 * The colour and pattern swatches of a settings theme panel: one square a picker item, in the
 * item's colour (a pattern's with its pattern over it), with a tick on the selected one. A tap
 * reports the item to the interactor.
 */
class ThemeAdapter : ListAdapter<PickerItem, ThemeAdapter.SwatchHolder>(PickerItemDiff) {

    var interactor: ThemeContract.ThemeInteractor? = null

    fun render(items: List<PickerItem>) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwatchHolder {
        val size = (48 * parent.resources.displayMetrics.density).toInt()
        val swatch = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
        }
        val tick = TextView(parent.context).apply {
            text = "\u2713"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setShadowLayer(2f, 0f, 0f, Color.BLACK)
        }
        swatch.addView(tick, FrameLayout.LayoutParams(size, size))
        return SwatchHolder(swatch, tick)
    }

    override fun onBindViewHolder(holder: SwatchHolder, position: Int) {
        val item = getItem(position)
        holder.itemView.setBackgroundColor(Color.parseColor("#" + item.colorHex))
        // A pattern's swatch shows that pattern tiled over the colour, as the post screen shows it.
        (holder.itemView as FrameLayout).foreground = (item as? PickerItem.Pattern2)?.let {
            ImageUtils.loadScaledDrawable(holder.itemView.context, DrawableResolver(holder.itemView).getDrawableId(it.imageData.imageName), 1)
        }
        holder.itemView.contentDescription = item.patternIconName ?: item.colorHex
        holder.tick.visibility = item.tickVisibility
        holder.itemView.setOnClickListener { interactor?.onItemSelected(item) }
    }

    class SwatchHolder(view: View, val tick: TextView) : RecyclerView.ViewHolder(view)

    private object PickerItemDiff : DiffUtil.ItemCallback<PickerItem>() {
        override fun areItemsTheSame(oldItem: PickerItem, newItem: PickerItem) =
            oldItem.colorHex == newItem.colorHex && oldItem.patternIconName == newItem.patternIconName

        override fun areContentsTheSame(oldItem: PickerItem, newItem: PickerItem) = oldItem == newItem
    }
}
