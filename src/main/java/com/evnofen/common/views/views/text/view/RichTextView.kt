/*
 * Text view that sets its typeface from a font asset path given in the RichTextView font XML
 * attribute; only the constructors taking attributes read it.
 */
package com.evnofen.common.views.views.text.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import app.resources.StyleableIds

open class RichTextView : AppCompatTextView {
    
    constructor(context: Context) : super(context)
    
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {
        applyFontAttributes(context, attrs)
    }
    
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyFontAttributes(context, attrs)
    }
    
    private fun applyFontAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, StyleableIds.RichTextView)
        (0 until a.indexCount).map { a.getIndex(it) }.forEach { attr ->
            if (attr == StyleableIds.RichTextView_font) {
                val font = a.getString(attr)
                // Any exception while loading, such as a missing asset, is logged and the existing
                // typeface kept.
                try {
                    typeface = Typeface.createFromAsset(context.assets, font)
                } catch (e: Exception) {
                    Log.w("SuperAwesome", "Could not load font $font, using default font!")
                }
            }
        }
        // Recycling returns the TypedArray for reuse, so it must follow the loop and not be
        // touched after.
        a.recycle()
    }
}
