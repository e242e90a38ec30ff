/*
 * Finds secret code words in feed item text, looks each up in font and colour settings files, then
 * restyles the item and strips the matched words from its text.
 */
package app.secretcode

import app.alerts.model.FeedItem
import app.copy.withColours
import settings.FileSettings
import text.TextUtils

interface SecretCodeParser {
    data class SecretCodeResult(
        val keys: Set<String>,
        val font: String?,
        val colour: String?,
    )

    val secretFontsLoader: FileSettings
    val secretColoursLoader: FileSettings

    fun applySecretCode(feedItem: FeedItem?): FeedItem? =
        feedItem?.let { item ->
            item.text?.let {
                // Applied even when no code matches, in which case font and colour are both null.
                val (keys, font, colour) = parseSecretCode(it)
                item.withColours(
                    backgroundColour = colour,
                    font = font
                ).copy(
                    text = TextUtils.removeWords(it, keys, includeCapitalized = true)
                )
            } ?: item
        }

    // For each of the words in the text that is in the word list,
    // retrieve its font code and text colour code
    fun parseSecretCode(text: String): SecretCodeResult {

        // Keys are looked up in lowercase, which is why the removal step passes
        // includeCapitalized.
        val cleanedCommentWords = text.lowercase()
            .split("\\s+".toRegex())
            .map { it.replace(TextUtils.edgePunctuation, "") }

        val foundColoursKeys = hashMapOf<String, String?>()
        val foundFontKeys = hashMapOf<String, String?>()

        cleanedCommentWords.forEach { word ->
            getColourForCode(word)?.let { foundColoursKeys[word] = it }
            getFontForCode(word)?.let { foundFontKeys[word] = it }
        }
        val foundKeys = foundFontKeys.keys + foundColoursKeys.keys
        // HashMap order is not text order, so with several font codes the chosen one is not
        // necessarily the first in the text; colour works the same way.
        val font = foundFontKeys.values.firstOrNull()
        val colour = foundColoursKeys.values.firstOrNull()
        return SecretCodeResult(foundKeys, font, colour)
    }

    /**
     * An empty stored value counts as no code.
     */
    fun getColourForCode(code: String): String? =
        secretColoursLoader.getString(code, null)?.takeIf { it.isNotEmpty() }

    fun getFontForCode(code: String): String? =
        secretFontsLoader.getString(code, null)?.takeIf { it.isNotEmpty() }

}
