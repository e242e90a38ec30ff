package com.evnofen.common.views.views.buttons

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatButton
import app.resources.StyleableIds

/**
 * A subclass of [Button] that alters the normal text based on it's state.
 */
open class RichButton : AppCompatButton {

    /**
     * Captured from the XML text at construction and restored when deselected.
     */
    var normalText: String? = null
    var selectedText: String? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, StyleableIds.RichButton)

        // Any failure here, including a missing fontPath, keeps the default typeface. selectedText
        // is read first, so it survives a font failure.
        try {
            val font = a.getString(StyleableIds.RichButton_fontPath)
            selectedText = a.getString(StyleableIds.RichButton_selectedText)
            val typeface = Typeface.createFromAsset(context.assets, font)
            setTypeface(typeface)
        } catch (e: Exception) {
            Log.w("SuperAwesome", "Could not load font, using default font!")
        } finally {
            a.recycle()
        }

        // Remember the initial text so it can be restored when deselected
        if (normalText == null) {
            normalText = text.toString()
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        // Without a selectedText, selection never changes the button's text.
        if (selectedText != null) {
            // Fall back to the current text if no normal text was captured yet
            if (normalText == null) {
                normalText = text.toString()
            }

            // If a text for this state was passed, use it. Otherwise fallback.
            val newText = when (selected) {
                true -> selectedText
                false -> normalText
            }

            setText(newText)
        }
    }
}
