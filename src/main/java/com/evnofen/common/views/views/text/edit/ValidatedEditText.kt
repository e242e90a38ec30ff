/*
 * Shows a right-hand icon and tint for the current validation state of a DelayedEditText, using
 * drawables and colours read from its styled attributes. Assigning validationState retints the
 * left drawable, swaps the right one and sets isActivated.
 */
package com.evnofen.common.views.views.text.edit

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.res.getColorOrThrow
import app.resources.StyleableIds

class ValidatedEditText(
    context: Context,
    attrs: AttributeSet?,
) : DelayedEditText(context,attrs) {

    enum class ValidationState {
        Neutral,Valid,Error,Processing
    }

    var validationState: ValidationState = ValidationState.Neutral
        set(value) {
            field = value

            val leftDrawable = compoundDrawables[0]?.apply {
                drawableLeftTint?.let { setTint(it) }
            }

            // Processing and any state whose drawable was not configured leave no right-hand icon.
            val rightDrawable = when (value) {
                ValidationState.Neutral -> neutralDrawable?.apply { neutralTint?.let { setTint(it) } }
                ValidationState.Valid -> validDrawable?.apply { validTint?.let { setTint(it) } }
                ValidationState.Error -> errorDrawable?.apply {
                    errorTint?.let { setTint(it) } }
                ValidationState.Processing -> null
            }

            // Top and bottom drawables are passed as null, so any set before are dropped.
            setCompoundDrawablesWithIntrinsicBounds(leftDrawable,null, rightDrawable, null)

            // Only Error marks the view activated, so state-list backgrounds or colours keyed on
            // the activated state can show error styling.
            isActivated = when (value) {
                ValidationState.Error -> true
                ValidationState.Neutral -> false
                ValidationState.Valid -> false
                ValidationState.Processing -> false
            }
        }

    /** A null state leaves the current one. */
    @JvmName("assignValidationState")
    fun setValidationState(state: ValidationState?) { if (state != null) validationState = state }

    /**
     * The drawables and tints below stay null unless their attribute is present, and a null tint
     * leaves the drawable's own colours.
     */
    private var neutralDrawable: Drawable? = null

    private var validDrawable: Drawable? = null

    private var errorDrawable: Drawable? = null

    private var neutralTint: Int? = null

    private var validTint: Int? = null

    private var errorTint: Int? = null

    override fun applyAttributes(context: Context, attrs: AttributeSet?) {
        super.applyAttributes(context, attrs)

        context.obtainStyledAttributes(attrs, StyleableIds.ValidatedEditText).apply {
            // Iterates only the attributes actually set; runCatching turns a value that cannot be
            // read as a drawable or colour into null.
            for (i in 0 until indexCount) {
                when (val id = getIndex(i)) {
                    StyleableIds.validDrawable -> validDrawable = runCatching { getDrawable(id) }.getOrNull()
                    StyleableIds.errorDrawable -> errorDrawable = runCatching { getDrawable(id) }.getOrNull()
                    StyleableIds.neutralDrawable -> neutralDrawable = runCatching { getDrawable(id) }.getOrNull()
                    StyleableIds.neutralTint -> neutralTint = runCatching { getColorOrThrow(id) }.getOrNull()
                    StyleableIds.validTint -> validTint = runCatching { getColorOrThrow(id) }.getOrNull()
                    StyleableIds.errorTint -> errorTint = runCatching { getColorOrThrow(id) }.getOrNull()
                }
            }
            // Recycling is needed once all values are read, because TypedArray instances are
            // pooled.
            recycle()
        }
    }




}
