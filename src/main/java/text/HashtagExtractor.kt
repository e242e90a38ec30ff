/*
 * Pulls hashtags from text: splits on spaces, keeps words wholly matching hashtagRegex, and strips
 * every '#' from each.
 */
package text

class HashtagExtractor : TagExtractor {
    
    override fun extractTags(text: String): List<String> {
        val splitText = TextUtils.splitWords(text)
        // The whole word must match: "#abc" passes, "#ab" is too short, and "#abc," fails on the
        // comma.
        val hashtags = splitText.filter { Regex(hashtagRegex).matches(it) }
        return hashtags.map {
            it.replace("#", "")
        }
    }

    companion object {
        val hashtagRegex = "(#[a-zA-Z0-9_-]{3,})"
        val mentionRegex = "(@[a-zA-Z0-9_]{3,})"
        val slashWordRegex = "(\\/\\w[\\sa-zA-Z0-9_\\-\\.\\!]{2,}\\/)"
        val emptyRegex = "()"
        val pathRegex = "(\\/[a-zA-Z0-9_\\-\\.\\!]{3,})"
        private val blankLineRegex = "(^\$)"
    }
}
