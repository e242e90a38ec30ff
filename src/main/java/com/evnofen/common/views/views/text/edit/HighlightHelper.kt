package com.evnofen.common.views.views.text.edit

import android.text.Spannable
import android.widget.EditText
import java.util.regex.Pattern
import kotlin.math.abs

/**
 * Internal helper class for text highlighting functionality.
 */
internal object HighlightHelper {

    /** Find word boundaries of the word at the given position */
    fun getWordBounds(editText: EditText, pos: Int, text: Spannable): Pair<Int, Int> {
        val wordPattern = Pattern.compile("\\w+")
        val matcher = wordPattern.matcher(text)

        var start = 0
        var end = 0
        while (matcher.find()) {
            start = matcher.start()
            end = matcher.end()
            // The inclusive end lets a cursor just after a word count as inside it. If no word
            // contains pos, the last word's bounds are returned, or (0,0) when the text has no
            // word characters.
            if (pos in start..end) break
        }

        return Pair(start, end)
    }

    /** Find the full matched text for a regex pattern at a specific cursor position */
    fun getMatchText(
        editText: EditText,
        pos: Int,
        text: Spannable,
        regex: String
    ): String? {
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(text)

        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            // The first match containing pos wins; the end is inclusive.
            if (pos in start..end) {
                return text.subSequence(start, end).toString()
            }
        }
        return null
    }

    /** Place the cursor after an edit, clamped to the bounds of the new text */
    fun placeCursorAfterEdit(
        editText: EditText,
        before: String,
        after: String,
        postEditCursor: Int
    ){
        val newLength = before.length
        val delta = abs(postEditCursor - after.length)
        // Example: before is 10 chars, after is 12, and postEditCursor is 11, so delta is 1 and
        // the cursor goes to 9.
        val adjustedCursor = (newLength - delta).coerceIn(0, newLength)

        editText.setSelection(adjustedCursor)
    }
}
