/*
 * Puts tappable coloured spans on its own text through LinkSpannable, acting as its own
 * TextWatcher. Regex patterns registered with addActionForRegex or setStyledLinks are kept in
 * actions and reapplied by afterTextChanged to every new text, while addActionForLinks wraps only
 * the current text once. LinkMovementMethod lets the spans receive taps.
 */
package com.evnofen.common.views.views.text.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.links.LinkSpannable
import app.resources.ColorIds

/**
 * TextView that supports highlighting specific types of URLs with specific colors using a [LinkSpannable]
 */
open class HighlightableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs),
    TextWatcher {
    
    /**
     * Keyed by the regex's pattern string only, so Regex options are not carried into the spans.
     */
    private val actions = mutableListOf<LinkSpannable.PatternLinkSpannable.Pattern>()
    
    init {
        movementMethod = LinkMovementMethod.getInstance()
        addTextChangedListener(this)
    }
    
    override fun afterTextChanged(s: Editable?) {
        // The listener is removed while setText runs so the rewrapping does not call
        // afterTextChanged again and recurse; it reads the view's whole text, not s.
        removeTextChangedListener(this)
    
        if (actions.isNotEmpty() && text != null) {
            val spannable = LinkSpannable.PatternLinkSpannable(text, actions)
            setText(spannable)
        }
        
        addTextChangedListener(this)
    }
    
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { super.onTextChanged(s, start, before, count) }
    
    fun addActionForLinks(
        @ColorRes color: Int = defaultColor,
        action: (String) -> Unit
    ) {
        // The link action is not kept in actions, so a later setText drops it; the colour resource
        // is resolved once here.
        setText(
            LinkSpannable.UrlLinkSpannable(
                text = text,
                pattern = LinkSpannable.UrlLinkSpannable.Pattern(
                    color = ContextCompat.getColor(context, color),
                    action = action
                )
            )
        )
    }
    
    fun addActionForRegex(
        regex: Regex,
        @ColorRes color: Int,
        action: (String) -> Unit
    ) {
        // Takes effect from the next text change; text already shown is not respanned.
        actions.add(
            LinkSpannable.PatternLinkSpannable.Pattern(
                pattern = regex.pattern,
                color = ContextCompat.getColor(context, color),
                action = action
            )
        )
    }
    
    /** Colours [regex]'s matches with the text colour of [style] (a text appearance) and runs [action] on a tap. */
    fun setStyledLinks(regex: Regex, @StyleRes style: Int, action: (String) -> Unit) {
        val attrs = context.obtainStyledAttributes(style, intArrayOf(android.R.attr.textColor))
        // A style without textColor falls back to the view's current text colour.
        val color = attrs.getColor(0, currentTextColor)
        attrs.recycle()
        actions.add(LinkSpannable.PatternLinkSpannable.Pattern(pattern = regex.pattern, color = color, action = action))
    }

    fun removeActionForRegex(regex: Regex) {
        // Matches on the pattern string; only the first equal entry is removed, and an unknown
        // regex is a no-op.
        val existingAction = actions.find { it.pattern == regex.pattern } ?: return
        actions.remove(existingAction)
    }
    
    // region: Constants
    companion object {
        @ColorRes
        private val defaultColor = ColorIds.linkHighlight
    }
    // end: Constants
}
