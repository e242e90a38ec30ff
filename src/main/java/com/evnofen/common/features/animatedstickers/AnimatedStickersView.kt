/*
 * Shows a set of stickers as image views stacked in a frame layout. Each setStickers call discards
 * every previous view, then adds one image view per sticker in ascending layer order, so higher
 * layers are added later and drawn on top.
 */
package com.evnofen.common.features.animatedstickers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.image.loadImage
import app.viewstate.AnimatedStickerViewState
import com.evnofen.common.views.views.image.AsyncImageView

class AnimatedStickersView constructor(
    ctx: Context,
    attrs: AttributeSet?
) : FrameLayout(ctx, attrs) {

    /**
     * Mirrors the children added by setStickers and is cleared together with them.
     */
    private val stickerViews = mutableListOf<AsyncImageView>()

    private class StickerOrderComparator : Comparator<AnimatedStickerViewState> {
        override fun compare(first: AnimatedStickerViewState, second: AnimatedStickerViewState): Int {
            return compareValues(first.layer, second.layer)
        }
    }

    fun setStickers(viewState: List<AnimatedStickerViewState>) {
        removeAllViews()
        stickerViews.clear()

        // sortedWith is stable, so stickers with equal layers keep their input order; for example,
        // layers 2, 1, 1 yield the second, third, then first item.
        for (it in viewState.sortedWith(StickerOrderComparator())) {
            val asyncImageView = AsyncImageView(context)
            asyncImageView.layoutParams = LayoutParams(it.bounds.right, it.bounds.bottom).apply {
                topMargin = it.bounds.top
                leftMargin = it.bounds.left
            }
            asyncImageView.rotation = it.rotation
            asyncImageView.loadImage(it.imageUri)

            addView(asyncImageView)
            stickerViews.add(asyncImageView)
        }
    }
}

// The view state's getters, read here as properties.
private val AnimatedStickerViewState.layer: Int get() = getLayer()
private val AnimatedStickerViewState.bounds get() = getBounds()
private val AnimatedStickerViewState.rotation: Float get() = getRotation()
private val AnimatedStickerViewState.imageUri get() = getImageUri()
