/*
 * Applies `thumbTint` and `progressTint` from the styled attributes as `SRC_IN` color filters on
 * the thumb and progress drawables. The two constructors that take attributes call
 * `applyStyleColors`; the context-only constructor applies no tint.
 */
package com.evnofen.common.views.views.seekbar

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import app.resources.ColorIds
import app.resources.StyleableIds

class RichSeekBar : AppCompatSeekBar {

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        applyStyleColors(context, attrs)
    }

    private fun applyStyleColors(context: Context, set: AttributeSet?) {
        // Fallback passed to `getColor` for each tint attribute that is present.
        val defaultColor = ContextCompat.getColor(context, ColorIds.seekBarDefault)
        val attrs: TypedArray = context.obtainStyledAttributes(set, StyleableIds.RichSeekBar)

        (0..attrs.indexCount - 1).map { attrs.getIndex(it) }.forEach { index ->
            when (index) {
                StyleableIds.RichSeekBar_thumbTint -> {
                    val tintColor = attrs.getColor(index, defaultColor)
                    // `SRC_IN` repaints the drawable's visible pixels in the tint while keeping
                    // its alpha shape.
                    thumb?.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
                }

                StyleableIds.RichSeekBar_progressTint -> {
                    val tintColor = attrs.getColor(index, defaultColor)
                    progressDrawable?.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
                }
            }
        }
        attrs.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyStyleColors(context, attrs)
    }

    /**
     * No attribute set exists here, so no tint is applied.
     */
    constructor(context: Context) : super(context)
}
