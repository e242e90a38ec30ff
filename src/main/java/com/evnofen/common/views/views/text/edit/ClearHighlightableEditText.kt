/*
 * Adds a tinted clear icon at the end of the field whenever its text is non-blank, and turns a
 * release over that icon into a clear action. `onTextChanged` adds or removes the icon on every
 * edit. `onTouchEvent` detects the tap and calls `clear2`, which empties the field, drops focus
 * and then notifies `onClear`.
 */
package com.evnofen.common.views.views.text.edit

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.resources.ColorIds
import app.resources.DrawableResources

class ClearHighlightableEditText(
    context: Context,
    attrs: AttributeSet?
) : HighlightableEditText(context, attrs)
{
    var onClear: (() -> Unit)? = null

    private companion object

    public override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(text, start, before, count)
        if (text == null) return
        val drawableEnd = when {
            // Blank text, including whitespace-only, removes the end icon.
            text.isBlank() -> null
            else -> ResourcesCompat.getDrawable(resources, DrawableResources.clearIcon, context.theme)?.apply {
                DrawableCompat.setTint(this,
                    ResourcesCompat.getColor(resources, ColorIds.clearIconTint, context.theme)
                )
            }
        }

        // Only the end slot is replaced; the start, top and bottom relative drawables are passed
        // back unchanged.
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            compoundDrawablesRelative[0],
            compoundDrawablesRelative[1],
            drawableEnd,
            compoundDrawablesRelative[3]
        )

    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            // A tap counts as a clear when its view-local X falls within the icon's width plus the right
            // padding, measured from the view's right edge.
            val clearTap = compoundDrawables[2] != null && event.x >= (width - compoundDrawables[2].bounds.width() - paddingRight)
            if (it.action == MotionEvent.ACTION_UP && clearTap) {
                clear2()
                // Returning without calling `super` keeps this release from reaching the field's
                // normal touch handling.
                return false
            } else if (it.action == MotionEvent.ACTION_DOWN) {
                // Calls `performClick` on press so click listeners and accessibility still see a
                // click.
                performClick()
            }
        }
        return super.onTouchEvent(event)
    }

    fun clear2() {
        clear()
        clearFocus()
        // The callback runs last, after the field is already cleared and unfocused.
        onClear?.invoke()
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    /**
     * Uses the same blank test that hides the icon, so whitespace-only text counts as empty.
     */
    fun hasText(): Boolean = !text.isNullOrBlank()
}
