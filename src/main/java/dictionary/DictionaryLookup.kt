/*
 * Finds the first match of the current Fonts pattern in a text and looks words up in a
 * caller-supplied map.
 */
package dictionary

import app.alerts.model.DelightWord
import app.feed.model.Fonts

object DictionaryLookup {
    fun firstMatch(text: String): String? {
        val font = Regex(Fonts.instance.current().pattern)
        // Matching runs on the lowercased text, but the span is cut from the original, keeping its
        // case.
        return font.findAll(text.lowercase()).toList()
            .let {  if(it.isEmpty()) null else it.first() }
            ?.let { text.subSequence(it.range).toString() }
    }

    fun lookup(word: String, pelneTroDictionary: Map<String, DelightWord>):  DelightWord? {
        return pelneTroDictionary[word]
    }
}
