/*
 * Holds the three row kinds of the trending lists: a group card, a shimmer placeholder, and an
 * outer row wrapping a horizontal RecyclerView. The card and placeholder take an optional fixed
 * width at construction. The card renders a group's image and name and forwards taps to its
 * listener. The outer row gets its adapter assigned from outside, then passes each view state and
 * click listener through to it.
 */
package trending

import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.alerts.model.Group
import app.binding.RecyclerBinding
import app.binding.ShapeImageTextBinding
import app.binding.ShimmerOverlayImageBinding
import app.decoration.InsetsDecoration
import app.image.ImageUtils
import app.image.loadImage
import app.mvi.ViewStateRenderer
import app.viewstate.TrendingGroupsViewState
import app.viewstate.TrendingGroupsViewState.TrendingGroupItem.TrendingGroup
import fl.DimenRes
import fl.Drawables

sealed class TrendingViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    class GroupViewHolder(
        private val binding: ShapeImageTextBinding,
        private val itemWidth: Int?,
    ) : TrendingViewHolder(binding),
        ViewStateRenderer<TrendingGroup> {
        var clickListener: GroupClickListener? = null

        interface GroupClickListener {
            fun onGroupClicked(group: Group)
        }

        init {
            // A non-null width replaces the layout's width; the inflated root carries layout
            // params because it was inflated with a parent.
            itemWidth?.let {
                binding.root.layoutParams.width = it
            }
        }

        override fun render(viewState: TrendingGroup) {
            // An image URI wins. Only without one is the base64 fallback decoded and set as the
            // background, with the image drawable cleared so it does not cover it. With neither,
            // the image view keeps what it last showed.
            viewState.imageUri?.let { image ->
                binding.groupImage.loadImage(image, Drawables.placeholder_rounded, Drawables.ic_rounded_group)
            } ?: run {
                viewState.fallbackImage?.let {
                    binding.groupImage.setImageDrawable(null)
                    binding.groupImage.background = BitmapDrawable(binding.groupImage.resources, ImageUtils.decodeBase64Bitmap(it))
                }
            }
            // The lambda captures this render's state, so a tap reports the group shown at that
            // time, while the listener itself is read when the tap happens.
            itemView.setOnClickListener {
                onItemClicked(
                    viewState,
                    it,
                )
            }
            binding.text.setText(viewState.groupName)
        }

        private fun onItemClicked(
            viewState: TrendingGroup,
            view: View,
        ) {
            // With no listener set, a tap does nothing.
            clickListener?.onGroupClicked(
                viewState.group,
            )
        }

        companion object
    }

    class ItemViewHolder(
        private val binding: ShimmerOverlayImageBinding,
        private val itemWidth: Int?,
    ) : TrendingViewHolder(binding) {
        init {
            itemWidth?.let {
                binding.root.layoutParams.width = it
            }
        }

        companion object
    }

    class GroupListViewHolder(
        private val binding: RecyclerBinding,
    ) : TrendingViewHolder(binding),
        ViewStateRenderer<TrendingGroupsViewState> {
        /**
         * Must be assigned before render or setItemClickListener, both of which use it directly.
         */
        lateinit var adapter: TrendingListAdapter
        private var clickListener: TrendingListAdapter.ItemClickListener? = null

        init {
            binding.recycler.addItemDecoration(
                InsetsDecoration(
                    binding.root.context.resources.getDimensionPixelSize(DimenRes.itemSpacing),
                    0,
                    0,
                    0,
                ),
            )
            binding.recycler.setPadding(
                0,
                binding.root.context.resources.getDimensionPixelSize(DimenRes.listPaddingTop),
                binding.root.context.resources.getDimensionPixelSize(DimenRes.itemSpacing),
                binding.root.context.resources.getDimensionPixelSize(DimenRes.listPaddingBottom),
            )
            // Items scroll horizontally inside the row.
            binding.recycler.layoutManager =
                LinearLayoutManager(
                    binding.root.context,
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )
        }

        override fun render(viewState: TrendingGroupsViewState) {
            // The adapter is attached here rather than in init because it is only known once it
            // has been assigned from outside.
            binding.recycler.adapter = adapter
            adapter.render(viewState)
        }

        fun setItemClickListener(itemClickListener: TrendingListAdapter.ItemClickListener?) {
            clickListener = itemClickListener
            adapter.setItemClickListener(clickListener)
        }
    }
}

// The bindings name these views image and recyclerView.
private val ShapeImageTextBinding.groupImage get() = image
private val RecyclerBinding.recycler get() = recyclerView
