package com.evnofen.common.views.views.text.edit

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.links.LinkSpannable.PatternLinkSpannable
import app.links.LinkSpannable.PatternLinkSpannable.Pattern as PatternSpec
import app.links.LinkSpannable.PatternLinkSpannable.WordPattern

/**
 * A **DelayedEditText** that colours sub-strings matching registered patterns and
 * notifies observers about matched words.
 *
 *  • **addHighlight**  – colour every match of a pattern
 *  • **observe**       – run a callback with the matched word under the cursor when the
 *                        view is *clicked* (Click) or *loses focus* (Typing),
 *                        or with the whole text on every change (NoTrigger)
 */
open class HighlightableEditText(context: Context, attrs: AttributeSet?) :
    DelayedEditText(context, attrs) {

    /**
     * Highlight rules are reapplied over the whole text, in the order they were added, on every
     * change.
     */
    private val highlightRules = ArrayList<PatternSpec>()
    private val appliedSpans = ArrayList<Any?>()
    private val clickHandlers = ArrayList<WordPattern>()
    private val typingHandlers = ArrayList<WordPattern>()

    init {
        // Click handler - checks for clickable highlighted words when tapped
        setOnClickListener {
            notifyHandlers(clickHandlers)
        }
        onLostFocus = ::notifyTypingHandlers
    }

    /** Notify handlers with words that match their click/blur patterns */
    private fun notifyHandlers(handlers: List<WordPattern>) {
        // selectionStart is -1 when there is no selection, and then no handler runs.
        if (selectionStart >= 0) {
            for (wp in handlers) {
                val pattern = wp.pattern
                val source = text ?: continue
                // The action gets null when no match of its pattern contains the cursor.
                val matchedText = HighlightHelper.getMatchText(this, selectionStart, source, pattern)
                wp.action(matchedText)
            }
        }
    }

    /** Apply highlighting to the text by replaying stored highlight rules */
    private fun applyHighlights() {
        val builder = PatternLinkSpannable(text.toString(), highlightRules)

        // Avoid recursion: briefly detach self as watcher while mutating spans
        removeTextChangedListener(this)
        for (old in appliedSpans) {
            text?.removeSpan(old)
        }
        appliedSpans.clear()
        for (redex in builder.spans) {
            appliedSpans.add(redex.span)
            // Apply the colored spans to the text
            text?.setSpan(
                redex.span, redex.start, redex.end,
                // SPAN_EXCLUSIVE_EXCLUSIVE
                33
            )
        }
        // Re-attach only after every span is set, so span changes don't re-enter afterTextChanged.
        addTextChangedListener(this)
    }

    /** Re-apply highlights after the text changes */
    override fun afterTextChanged(s: Editable?) {
        // Highlights are redone before the superclass sees the change.
        applyHighlights()
        super.afterTextChanged(s)
    }

    /** Fire any typing-based handlers when the view loses focus */
    private fun notifyTypingHandlers() {
        // Typing handlers read the cursor position at the moment focus is lost.
        notifyHandlers(typingHandlers)
    }

    /* --------------------------------------------------------------------- */
    /* Public API                                                            */
    /* --------------------------------------------------------------------- */

    /** Observe token events by type and regex */
    fun observe(trigger: HighlightTrigger, action: (word: String?) -> Unit) {
        when (trigger) {
            is HighlightTrigger.Click -> {
                // Only the pattern source is stored, so RegexOption flags on the Regex are not
                // carried over.
                clickHandlers.add(WordPattern(trigger.regex.pattern, action))
            }
            is HighlightTrigger.Typing -> {
                typingHandlers.add(WordPattern(trigger.regex.pattern, action))
            }
            is HighlightTrigger.NoTrigger -> {
                // This trigger passes the whole text, not a matched word.
                onTextChanged = { action(text.toString()) }
            }
        }
    }

    fun insertText(newText: String) {
        // Appends to the current Editable, then adds a trailing space so the next word starts
        // separately; e.g. "hi" plus "yo" gives "hiyo ".
        val combined = "${this.text?.append(newText)} "
        setHighlightedText(combined)
        HighlightHelper.placeCursorAfterEdit(this,combined,combined,combined.length)
    }

    fun replaceWordAtCursor(withText: String) {
        text?.apply {
            val cursorPos = selectionStart
            val (startOfWord,endOfWord)= HighlightHelper.getWordBounds(this@HighlightableEditText,cursorPos, this)
            // Replace only when the found word covers the whole selection; getWordBounds may
            // return some other word.
            if(startOfWord in 0..endOfWord && startOfWord <= selectionStart && endOfWord >= selectionEnd) {
                var updated = this.toString().replaceRange(startOfWord, endOfWord, withText).toString()

                // The space is added only when the selection ends exactly at the word's end.
                if (endOfWord == selectionEnd) {
                    updated = updated.plus(" ")
                }
                setHighlightedText(updated)
                // The cursor goes to the end of the whole text, not to the end of the replacement.
                HighlightHelper.placeCursorAfterEdit(this@HighlightableEditText, updated, updated, updated.length)
            }
        }
    }

    /** Define a highlight style for a regex */
    fun addHighlight(regex: Regex, colorRes: Int) {
        // The colour is resolved once, from the current context, when the rule is added.
        highlightRules += PatternSpec(regex.pattern, ContextCompat.getColor(context,colorRes)) {}
    }

    fun setHighlightedText(text: String) {
        setTextSilently(text)
        applyHighlights()
    }

    fun clear() {
        setHighlightedText("")
    }

}
