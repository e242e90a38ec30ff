/*
 * Holds a TextSegmenter spanning the whole given text in the given locale.
 */
package text2

import java.util.Locale

class WordBreaker(locale: Locale, text: CharSequence) {
  private val segmenter = TextSegmenter(text, 0, text.length, locale)
}
