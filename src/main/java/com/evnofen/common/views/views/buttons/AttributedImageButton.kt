/*
 * Extends IconButton to draw an extra text label from XML attributes, centred on the icon after
 * the icon button has finished drawing.
 */
package com.evnofen.common.views.views.buttons

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import app.resources.StyleableIds

open class AttributedImageButton : IconButton {

    private val textPaint = Paint()
    private var text: String? = null
    private var textColor: Int? = null
    private var textSize: Int? = null
    private var fontPath: String? = null

    /**
     * Colour falls back to black and size to 20 px. The recycle in finally releases the TypedArray
     * even if a read throws.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, StyleableIds.AttributedImageButton)
        try {
            text = a.getString(StyleableIds.AttributedImageButton_text)
            textColor = a.getColor(StyleableIds.AttributedImageButton_textColor, Color.BLACK)
            textSize = a.getDimensionPixelSize(StyleableIds.AttributedImageButton_textSize, 20)
            fontPath = a.getString(StyleableIds.AttributedImageButton_textFont)
        } finally {
            a.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Must run first, because it computes lLeft, lTop, the icon size and the shifts used
        // below.
        super.onDraw(canvas)

        textPaint.color = textColor ?: Color.BLACK
        textPaint.style = Paint.Style.FILL
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = (textSize ?: 20).toFloat()
        try {
            textPaint.typeface = Typeface.createFromAsset(context.assets, fontPath)
        } catch (e: Exception) {
            // Can't load the font
        }

        // draw the text in the right place
        val left = lLeft.toFloat() + finalHorizontalShift
        // The parent's canvas translation has already been restored, so the shift is added back by
        // hand. Example: lLeft 20, shift 20 and icon width 32 give x 56, the icon's centre.
        val top = lTop.toFloat() + finalVerticalShift
        val height = iconHeight
        val x = left + iconWidth / 2
        val y = top + height / 2

        canvas.save()
        canvas.drawText(text ?: "", x, y, textPaint)
        canvas.restore()
    }

    companion object AttributedImageButtonCompanion { }
}
