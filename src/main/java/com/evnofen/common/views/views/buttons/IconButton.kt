/*
 * Draws a bitmap icon beside, above, below or centred on the button text, scaled to a configured
 * size and optionally tinted per drawable state. The constructor reads the icon, padding, spacing,
 * tint, position and content mode from XML. onDraw first refreshes the icon for the current state
 * and shifts the canvas so text and icon stay centred together. It then lets the parent draw the
 * text and places the icon last. The icon size, position and shifts are left in protected fields
 * for subclasses that draw after super.onDraw.
 */
package com.evnofen.common.views.views.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import app.image.ImageUtils
import app.resources.StyleableIds

open class IconButton : RichButton {

    /**
     * The shifts are recomputed on every draw, but iconWidth, iconHeight, lLeft and lTop change
     * only when an icon is drawn.
     */
    protected var iconWidth = 0
    protected var iconHeight = 0
    protected var finalHorizontalShift = 0f
    protected var finalVerticalShift = 0f
    protected var lLeft = 0
    protected var lTop = 0
    private val textBounds = Rect()

    private var iconBitmap: Bitmap? = null
    private var paint = Paint()

    private var bitmapRect: Rect? = null
    private var iconPadding = 0
    private var iconSpacing = 0
    private var position = IconPosition.LEFT
    private var contentMode = IconContentMode.TEXT

    private var stateIcon: StateListDrawable? = null
    private var tintColors: ColorStateList? = null

    /**
     * Only attributes actually set in XML are visited, so unset ones keep their field defaults. If
     * the bitmap conversion throws, including a missing drawable hitting !!, iconBitmap stays
     * null.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val attributes = context.obtainStyledAttributes(attrs, StyleableIds.IconButton)
        val indices = 0 until attributes.indexCount
        val indicesList = indices.toList()
        indicesList.map { attributes.getIndex(it) }.forEach {
            if (it == StyleableIds.IconButton_iconSrc) {
                stateIcon = (attributes.getDrawable(it) as? StateListDrawable)
                iconBitmap = try {
                    ImageUtils.toBitmap(attributes.getDrawable(it)!!)
                } catch (e: Exception) {
                    null
                }
            } else if (it == StyleableIds.IconButton_iconPadding) {
                iconPadding = attributes.getDimensionPixelSize(it, 0)
            } else if (it == StyleableIds.IconButton_iconSpacing) {
                iconSpacing = attributes.getDimensionPixelSize(it, 0)
            } else if (it == StyleableIds.IconButton_iconTint) {
                tintColors = attributes.getColorStateList(it)
            } else if (it == StyleableIds.IconButton_iconPosition) {
                position = IconPosition.fromValue(attributes.getInt(it, 0))
            } else if (it == StyleableIds.IconButton_iconContentMode) {
                contentMode = IconContentMode.fromValue(attributes.getInt(it, 0))
            }
        }

        attributes.recycle()
        // With no XML icon, bitmapRect stays null, and drawBitmap then uses the whole bitmap as
        // its source.
        iconBitmap?.let {
            paint = Paint()
            bitmapRect = Rect(0, 0, it.width, it.height)
        }
    }

    override fun onDraw(canvas: Canvas) {

        // update icon properties
        stateIcon?.let {
            it.state = drawableState
            iconBitmap = try {
                ImageUtils.toBitmap(it.current)
            } catch (e: java.lang.Exception) {
                null
            }
        }

        // update tint colour
        tintColors?.let {
            // SRC_IN keeps the icon's alpha and replaces its colour with the tint for the current
            // state.
            val color = it.getColorForState(drawableState, it.defaultColor)
            paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }

        // Example: spacing 32 and padding 8 shift the content 20 px right for LEFT and 20 px left
        // for RIGHT. CENTRE gets no shift.
        val x = when (position) {
            IconPosition.LEFT -> (iconSpacing + iconPadding) / 2f
            IconPosition.RIGHT -> (iconSpacing + iconPadding) * -1 / 2f
            else -> 0f
        }
        val y = when (position) {
            IconPosition.TOP -> (iconSpacing + iconPadding) / 2f
            IconPosition.BOTTOM -> (iconSpacing + iconPadding) * -1 / 2f
            else -> 0f
        }

        canvas.save()

        finalHorizontalShift = if (iconBitmap != null) x else 0f
        finalVerticalShift = if (iconBitmap != null) y else 0f

        canvas.translate(finalHorizontalShift, finalVerticalShift)
        super.onDraw(canvas)

        iconBitmap?.let { bitmap ->
            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height
            bitmapRect?.set(0, 0, bitmapWidth, bitmapHeight)
            iconWidth = bitmapWidth
            iconHeight = bitmapHeight

            // scale the icon so that its longer side equals iconSpacing
            if (iconWidth > iconHeight) {
                val ratio = iconSpacing.toFloat() / iconWidth.toFloat()
                if (ratio > 0f) {
                    iconWidth = iconSpacing
                    iconHeight = (iconHeight * ratio).toInt()
                }
            } else {
                val ratio = iconSpacing.toFloat() / iconHeight.toFloat()
                if (ratio > 0f) {
                    iconHeight = iconSpacing
                    iconWidth = (iconWidth * ratio).toInt()
                }
            }

            val text = this.text?.toString() ?: ""
            val textWidth = getPaint().measureText(text)
            val textHeight = getPaint().textSize
            // TEXT places the icon just beside the measured text, while EDGES pins it to an edge
            // inset by iconPadding. Example for TEXT and LEFT: width 200, text 80, icon 32 and
            // padding 8 give lLeft 100 - 40 - 32 - 8 = 20.
            if (contentMode == IconContentMode.TEXT) {
                lLeft = when (position) {
                    IconPosition.LEFT -> (width / 2.0f - textWidth / 2.0f - iconWidth - iconPadding).toInt()
                    IconPosition.RIGHT -> (width / 2.0f + textWidth / 2.0f + iconPadding).toInt()
                    else -> width / 2 - iconWidth / 2
                }
            } else {
                lLeft = when (position) {
                    IconPosition.LEFT -> iconPadding
                    IconPosition.RIGHT -> width - iconWidth - iconPadding
                    else -> width / 2 - iconWidth / 2
                }
            }

            // Vertical placement uses the text size rather than measured text bounds.
            lTop = when (position) {
                IconPosition.TOP -> (height / 2.0f - textHeight / 2.0f - iconHeight - iconPadding).toInt()
                IconPosition.BOTTOM -> (height / 2.0f + textHeight / 2.0f + iconPadding).toInt()
                else -> height / 2 - iconHeight / 2
            }

            // This is the destination rectangle, inside the translated canvas, so the icon moves
            // with the text's shift.
            textBounds[lLeft, lTop, lLeft + iconWidth] = lTop + iconHeight
            canvas.drawBitmap(bitmap, bitmapRect, textBounds, paint)
        }

        canvas.restore()
    }

    fun setColorList(colors: ColorStateList) {
        tintColors = colors
        invalidate()
    }

    /**
     * The XML icon is replaced, but iconBitmap is rebuilt from it only at the next draw.
     */
    fun setIcon(drawable: Drawable) {
        val icon = StateListDrawable()
        icon.addState(intArrayOf(android.R.attr.state_enabled), drawable)
        stateIcon = icon
        invalidate()
    }

    enum class IconPosition {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM,
        CENTRE;

        companion object IconPositionCompanion {
            /**
             * Zero and any unknown value fall back to LEFT.
             */
            fun fromValue(value: Int): IconPosition = when (value) {
                1 -> RIGHT
                2 -> TOP
                3 -> BOTTOM
                4 -> CENTRE
                else -> LEFT
            }

        }
    }

    enum class IconContentMode {
        TEXT,
        EDGES;

        companion object IconContentModeCompanion {
            /**
             * Every value other than 1, including 0, gives TEXT.
             */
            fun fromValue(value: Int): IconContentMode = when (value) {
                1 -> EDGES
                else -> TEXT
            }
        }
    }
}
