package text

object TextUtils {

    /** One leading and one trailing comma or period, as the secret code words are read without them. */
    val edgePunctuation = Regex("^[,\\.]|[,\\.]$")

    /**
     * Backslash must stay first: mapOf keeps order, so later-added backslashes aren't doubled.
     */
    private val escapeMap = mapOf(
        "\\" to "\\\\",
        "\n" to "\\n",
        "\t" to "\\t",
        "\r" to "\\r"
    )

    @JvmStatic
    fun joinWords(wordList: List<String>): String {
        return if (wordList.isNotEmpty()) {
            // Default separator is ", " and spaces are then stripped: ["a b","c"] gives "ab,c".
            wordList.joinToString { it }
                .replace(" ", "")
                .trim()
        } else {
            ""
        }
    }

    @JvmStatic
    fun escapeText(text: String): String {
        return escapeMap.keys.fold(text) { acc, escapeCode ->
            acc.replace(escapeCode, escapeMap[escapeCode] ?: "")
        }
    }

    @JvmStatic
    fun removeWords(input: String, words: Set<String>, includeCapitalized: Boolean): String {
        // Runs of spaces leave empty tokens, which are kept and rejoined.
        return input.split(" ").filterNot { word ->
            if (includeCapitalized) {
                // Also drops "The" when the set holds "the", and "the," or "the." (one leading and one
                // trailing comma or period stripped, as SecretCodeParser reads the words).
                words.contains(word) || words.contains(word.lowercase().replace(edgePunctuation, ""))
            } else {
                words.contains(word)
            }
        }.joinToString(" ")
    }

    @JvmStatic
    fun splitWords(text: String): List<String> {
        // Splits only on spaces; empty tokens from repeated spaces are dropped.
        return text.trim().splitToSequence(' ').filter { it.isNotEmpty() }.toList()
    }

    @JvmStatic
    fun isUrl(url: String): Boolean {
        val pattern = "^https?://(www\\.)?[-a-zA-Z0-9@:%._+~#=/]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%_+.~#?&/=]*)\$"
        return Regex(pattern).matches(url)
    }
}
