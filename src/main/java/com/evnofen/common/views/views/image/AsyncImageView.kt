/*
 * Draws an image clipped to a rounded or circular rectangle with an optional border, and sizes
 * itself by a shape mode read from XML attributes. The constructors that take attributes call
 * readAttributes, which fills the corner radius, border and shape fields; the single-context
 * constructor keeps the defaults. onDraw uses those fields only when a radius or border is set and
 * the drawable is a BitmapDrawable. In that case it paints the bitmap through a shader into a
 * rounded rect, then strokes the same rect. onMeasure and setBackgroundColor also read the shape,
 * directly or through cornerRadius.
 */
package com.evnofen.common.views.views.image

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.resources.StyleableIds

open class AsyncImageView : AppCompatImageView {
    /**
     * Radius in pixels from XML; cornerRadius uses it for every shape except CIRCLE.
     */
    private var cornerRadiusPx = 0
    var borderWidth = 0
        private set
    var borderColor = Color.WHITE
        private set
    /**
     * Defaults to SQUARE, which makes onMeasure force a square size unless XML sets another shape.
     */
    private var shape = ShapeMode.SQUARE

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context) : super(context)

    // Takes (width, height, inset, radius) and returns a drawer that paints the inset rounded rect
    private fun createRoundRectFactory(canvas: Canvas): (Float, Float, Float, Float) -> (Paint) -> Unit =
        { width, height, inset, radius ->
            { paint ->
                val rect = RectF(inset, inset, width - inset, height - inset)
                canvas.drawRoundRect(rect, radius, radius, paint)
            }
        }

    private fun createShaderPaint(bitmap: Bitmap): Paint = Paint().apply {
        isAntiAlias = true
        // The shader's matrix places the bitmap as ImageView draws it: into the drawable's bounds,
        // then through the image matrix that the scaleType gives.
        shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            // Example: a 100x50 bitmap in 200x100 bounds gives a pre-scale of 2 on both axes, so
            // one bitmap pixel covers two drawable units before the image matrix is applied.
            setLocalMatrix(Matrix(imageMatrix).apply {
                preScale(drawable.bounds.width() / bitmap.width.toFloat(), drawable.bounds.height() / bitmap.height.toFloat())
            })
        }
    }

    /**
     * For CIRCLE the radius is half the current view width, so it is 0 before layout; a
     * 300-pixel-wide view gives 150.
     */
    val cornerRadius: Float
        get() = when (shape) {
            ShapeMode.CIRCLE -> width / 2f
            else -> cornerRadiusPx.toFloat()
        }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val attributes: TypedArray = context.obtainStyledAttributes(attrs, StyleableIds.RichImageView)
        val indices: MutableList<Int> = mutableListOf()
        // Only attributes actually present in the XML or style are listed by getIndex, so absent
        // ones keep the field defaults.
        for (i in 0 until attributes.indexCount) {
            indices.add(attributes.getIndex(i))
        }
        for (index in indices) {
            when (index) {
                StyleableIds.RichImageView_cornerRadius -> cornerRadiusPx = attributes.getDimensionPixelSize(index, 0)
                StyleableIds.RichImageView_borderWidth -> borderWidth = attributes.getDimensionPixelSize(index, 0)
                StyleableIds.RichImageView_borderColor -> borderColor = attributes.getColor(index, Color.WHITE)
                StyleableIds.RichImageView_shape -> shape = ShapeMode.fromValue(attributes.getInt(index, 0))
            }
        }
        // The TypedArray must not be read after recycle, so this stays after the loop.
        attributes.recycle()
    }

    /**
     * Built fresh on each draw, so it reflects the current border fields.
     */
    private fun getStrokePaint(): Paint = Paint().apply {
        style = Paint.Style.STROKE
        color = borderColor
        strokeWidth = borderWidth.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        // With neither radius nor border there is nothing to clip or stroke, so the standard
        // ImageView drawing is used.
        if (cornerRadius <= 0 && borderWidth <= 0) {
            super.onDraw(canvas)
            return
        }
        // Only a BitmapDrawable exposes a Bitmap for the shader; other drawables fall back to the
        // standard drawing, without rounding or border.
        val bitmapDrawable: BitmapDrawable? = drawable as? BitmapDrawable
        if (bitmapDrawable == null) {
            super.onDraw(canvas)
            return
        }
        val bitmap: Bitmap = bitmapDrawable.bitmap
        val width: Float = width.toFloat()
        val height: Float = height.toFloat()
        // A stroke is centred on its path, so insetting by half its width keeps the whole border
        // inside the view: borderWidth 4 gives inset 2 and a rect from (2,2) to
        // (width-2,height-2).
        val inset: Float = borderWidth / 2f
        // The same drawer fills and strokes, so the image and the border share one rectangle and
        // radius.
        val drawer: (Paint) -> Unit = createRoundRectFactory(canvas)(width, height, inset, cornerRadius)
        drawer(createShaderPaint(bitmap))
        // The border is drawn after the image, so it sits on top of the image edge.
        if (borderWidth > 0) {
            drawer(getStrokePaint())
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        when (shape) {
            // The width spec is passed as the height spec too, so the height is measured under the
            // width's rules.
            ShapeMode.SQUARE -> super.onMeasure(widthMeasureSpec, widthMeasureSpec)
            ShapeMode.RECTANGULAR -> {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                val width: Int = View.MeasureSpec.getSize(widthMeasureSpec)
                // Overrides the measured size to half as tall as the width spec size: a 400-pixel
                // spec gives 400x200.
                setMeasuredDimension(width, width / 2)
            }
            else -> super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun setBackgroundColor(color: Int) {
        // The radius is read once here, so later size or shape changes do not update this
        // background.
        val shape = GradientDrawable().apply {
            cornerRadius = this@AsyncImageView.cornerRadius
            mutate()
            setColor(color)
        }
        background = shape
    }

    enum class ShapeMode {
        SQUARE, RECTANGULAR, FREE, CIRCLE;

        companion object {
            /**
             * Any value other than 1, 2 or 3, including 0, maps to SQUARE.
             */
            fun fromValue(value: Int): ShapeMode = when (value) {
                1 -> RECTANGULAR
                2 -> FREE
                3 -> CIRCLE
                else -> SQUARE
            }
        }
    }
}
