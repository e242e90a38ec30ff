package text2

import java.text.BreakIterator
import java.util.Locale

/**
 * Splits text[start, end) into words by the rules of the given locale.
 */
class TextSegmenter(text: CharSequence, start: Int, end: Int, locale: Locale) {
    private val words: BreakIterator = BreakIterator.getWordInstance(locale).apply {
        setText(text.subSequence(start, end).toString())
    }
}
