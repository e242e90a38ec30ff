/*
 * Contract for pulling tag strings out of a text.
 */
package text

interface TagExtractor {

    fun extractTags(text: String): List<String>

}
