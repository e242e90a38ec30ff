/*
 * Holds the two kinds of search rows: a placeholder that is never bound, and a result row that
 * fills its image, text and accessory icon from a ResultItem. The shared listener field is set by
 * the adapter and read only when a row is clicked.
 */
package search

import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.ImageTextBinding
import app.image.ImageUtils
import app.image.loadImage
import app.mvi.ViewStateRenderer
import app.mvi.setVisible
import app.search.ResultItem as SearchItemViewState

sealed class SearchViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    var listener: OnItemClickListener? = null

    class PlaceholderViewHolder(binding: ViewBinding) : SearchViewHolder(binding)

    class SearchItemViewHolder(private val binding: ImageTextBinding) : SearchViewHolder(binding),
        ViewStateRenderer<SearchItemViewState> {

        /**
         * The lint suppression covers AppCompatDrawableManager, a restricted AppCompat API used
         * for the accessory icon.
         */
        @SuppressLint("RestrictedApi")
        override fun render(viewState: SearchItemViewState) = with(binding) {
            binding.text.text = viewState.text
            val imageUri = viewState.imageUri
            val fallbackUrl = viewState.fallbackUrl
            val titleRes = viewState.titleRes
            // Image sources are tried in order. A non-null imageUri is loaded first. Otherwise
            // fallbackUrl is decoded as a base64 bitmap and set as the background after the
            // foreground drawable is cleared. Otherwise titleRes is shown as a drawable resource.
            when {
                imageUri != null -> {
                    itemImage.loadImage(imageUri)
                }
                fallbackUrl != null -> {
                    binding.itemImage.setImageDrawable(null)
                    binding.itemImage.background = BitmapDrawable(
                        binding.itemImage.resources,
                        ImageUtils.decodeBase64Bitmap(fallbackUrl)
                    )
                }
                titleRes != null -> {
                    binding.itemImage.setImageDrawable(ContextCompat.getDrawable(binding.root.context, titleRes))
                }
            }
            viewState.iconRes?.let {
                binding.itemAccessory.setImageDrawable(
                    AppCompatDrawableManager.get().getDrawable(binding.root.context, it))
            }
            // Visibility follows hasIcon independently of iconRes, and the accessory drawable is
            // replaced only when iconRes is non-null.
            itemAccessory.setVisible(viewState.hasIcon)

            // The handler captures this row's item but reads listener at click time, so it uses
            // whichever listener the holder has then.
            root.setOnClickListener {
                listener?.onItemClick(viewState.item)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: Any?)
    }
}

// The row binding names the result's picture asyncImage and its accessory icon image.
private val ImageTextBinding.itemImage get() = asyncImage
private val ImageTextBinding.itemAccessory get() = image
