package com.evnofen.util.video.player.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import androidx.core.content.ContextCompat
import app.image.ImageViewLoader
import app.mvi.ViewStateRenderer
import app.state.PeelableStickerViewState
import com.evnofen.common.views.views.image.AsyncImageView
import player.binding.ImageOnlyBinding

internal class PeelableStickerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : RelativeLayout(context, attributeSet), ViewStateRenderer<PeelableStickerViewState> {

    private val binding = ImageOnlyBinding.inflate(LayoutInflater.from(context), this, true)
    val imageView: AsyncImageView by lazy {
        binding.imageView
    }

    override fun render(viewState: PeelableStickerViewState) {
        // A border is drawn only when borderColor is set; its Int value is used as a colour
        // resource id. If loadBitmap returns null, the plain transformed load runs instead.
        viewState.borderColor?.toInt()?.also { borderColorId ->
            ImageViewLoader.loadBitmap(
                imageView = imageView,
                uri = viewState.stickerUri,
                context = context.applicationContext,
                callback = { result ->
                    createStrokedBitmap(
                        originalBitmap = result,
                        borderWidth = viewState.borderWidth,
                        borderColorId = borderColorId
                    )
                }
            ) ?: ImageViewLoader.loadTransformed(
                imageView = imageView,
                uri = viewState.stickerUri,
                context = context.applicationContext
            )
        } ?: ImageViewLoader.loadTransformed(imageView, viewState.stickerUri, context.applicationContext)

        // The colour filter is applied only when filterColor is set, whichever load path ran
        // above.
        viewState.filterColor?.also { color ->
            imageView.setColorFilter(color.toInt())
        }
    }

    /**
     * The result is larger than the source by borderWidth on every side. For example, a 100x80
     * bitmap with borderWidth 4 gives a 108x88 bitmap.
     */
    private fun createStrokedBitmap(
        originalBitmap: Bitmap,
        @Dimension borderWidth: Float,
        @ColorRes borderColorId: Int
    ): Bitmap {
        // This resolves the colour resource id to an ARGB value using the view's context.
        val actualColor = ContextCompat.getColor(context, borderColorId)

        // ARGB_8888 keeps an alpha channel, so pixels that are never drawn stay transparent around
        // the stroke.
        val strokedBitmap = Bitmap.createBitmap(
            /* width = */ (originalBitmap.width + 2 * borderWidth).toInt(),
            /* height = */ (originalBitmap.height + 2 * borderWidth).toInt(),
            /* config = */ Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(strokedBitmap)
        // For every angle from 0 to 360 in steps of 3
        (0..360 step 3).forEach { degree ->
            // Draw the bitmap on top of the stroke colour multiple times, each time done in another angle
            // so that in the end we end up with a border around the bitmap of width=borderWidth
            canvas.drawBitmap(
                /* bitmap = */ originalBitmap,
                /* left = */ (borderWidth * kotlin.math.sin(degree.toDouble()) + borderWidth).toFloat(),
                /* top = */ (borderWidth * kotlin.math.cos(degree.toDouble()) + borderWidth).toFloat(),
                /* paint = */ null
            )

            // Because *drawing* means *modifying*, every time we want to modify a non-transparent pixel
            // of the bitmap, we then end up recolouring it (with the selected color). But because only
            // the pixels of the bitmap are non-transparent, then our background is the alpha channel and
            // thus we end up with a border around it.
            canvas.drawColor(
                /* color = */ actualColor,
                /* mode = */ PorterDuff.Mode.SRC_ATOP
            )
        }

        // Finally, we draw the bitmap on top of the rendered border itself and the stroke colour
        // around the border is created because of bitmap's width and height, which are smaller than
        // the border's actual width and height
        canvas.drawBitmap(originalBitmap, borderWidth, borderWidth, null)

        return strokedBitmap
    }
}
