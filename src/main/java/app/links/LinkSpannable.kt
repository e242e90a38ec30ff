/*
 * Builds spannable text whose link regions run a callback instead of opening anything. One variant
 * swaps the URLSpans carried over from the source text for clickable, recoloured spans. The other
 * finds regex matches in a lowercased copy of the text and marks each one with a color span and a
 * clickable span that passes the trimmed, lowercased match to the pattern's action. Both share
 * ActionClickSpan, which calls its action only for taps on a TextView showing spanned text and
 * draws without an underline.
 */
package app.links

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

abstract class LinkSpannable(private val text: CharSequence) : SpannableString(text) {

    class UrlLinkSpannable(text: CharSequence, pattern: Pattern) : LinkSpannable(text) {

        public data class Pattern(val color: Int, val action: (String) -> Unit)

        init {
            /**
             * SpannableString copies spans from a Spanned source, so these are the URLSpans
             * already in the text; a plain string yields none and nothing changes.
             */
            val urlSpans = getSpans(0, length, URLSpan::class.java)
            urlSpans.forEach { originalSpan ->
                val start = getSpanStart(originalSpan)
                val end = getSpanEnd(originalSpan)

                val newSpan = ActionClickSpan(originalSpan.url, pattern.action)
                val newColorSpan = ForegroundColorSpan(pattern.color)

                removeSpan(originalSpan)
                setSpan(newSpan, start, end, 0)
                setSpan(newColorSpan, start, end, 0)
            }
        }
    }

    class PatternLinkSpannable(text: CharSequence, patterns: List<Pattern>) : LinkSpannable(text) {
        data class Pattern(val pattern: String, val color: Int, val action: (String) -> Unit)

        data class WordPattern(val pattern: String, val action: (String?) -> Unit)
        private data class Matches(val match: MatchResult, val color: Int, val action: (String) -> Unit)
        data class SpanInfo(val span: Any, val start: Int, val end: Int)

        val spans: MutableList<SpanInfo> = mutableListOf()

        init {
            spans.clear()
            patterns
                .flatMap { spannable ->
                    spannable
                        .pattern
                        .toRegex()
                        .findAll(text.toString().lowercase())
                        .asSequence()
                        .toList()
                        // An empty match (the comments' word pattern is "()" until delight words are
                        // set) would leave a zero-length link at every offset, the first one a tap finds.
                        .filter { match -> match.value.isNotEmpty() }
                        .map { match -> Matches(match, spannable.color, spannable.action) }
                }
                .reversed()
                .forEach { patternSpan ->
                    val start = patternSpan.match.range.first
                    // MatchResult ranges are inclusive, hence the +1. For "Hi #Cats" with pattern
                    // #\w+, the match "#cats" covers 3..7, which gives end 8 and the label "cats".
                    val end = patternSpan.match.range.last + 1

                    val colorSpan = ForegroundColorSpan(patternSpan.color)
                    val actionSpan = ActionClickSpan(trimMarkers(patternSpan.match), patternSpan.action)
                    // Entries are recorded in the order they are applied, which after reversed()
                    // puts the last pattern's last match first.
                    spans.add(SpanInfo(actionSpan, start, end))
                    spans.add(SpanInfo(colorSpan, start, end))

                    setSpan(actionSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
        }

        // Strips leading and trailing '#', '@' and '/' characters from the matched text.
        private fun trimMarkers(result: MatchResult): String {
            val value = result.value
            var start = 0
            var end = value.length - 1

            while (start <= end && value[start] in "#@/") {
                start++
            }

            // A value made only of markers, such as "##", leaves start at 2 and end at 1, so the
            // result is empty.
            while (end >= start && value[end] in "#@/") {
                end--
            }

            return value.subSequence(start, end + 1).toString()
        }
    }

    private class ActionClickSpan(
        private val label: String,
        private val action: (label: String) -> Unit) : ClickableSpan() {
        override fun onClick(view: View) {
            // Taps on any other view are ignored without calling the action.
            if (view is TextView && view.text is Spanned) {
                action.invoke(label)
            }
        }

        override fun updateDrawState(paint: TextPaint) {
            super.updateDrawState(paint)
            // ClickableSpan's default draw state underlines the text; this removes the underline
            // and leaves the rest of the default styling.
            paint.isUnderlineText = false
        }
    }
}
