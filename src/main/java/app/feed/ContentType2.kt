/*
 * Maps content-type keys to enum values through a lookup built once from each value's key.
 */
package app.feed

enum class ContentType2(private val key: String) {
    GAMES("Game"),
    POLLS("Poll"),
    QUIZ("Quiz"),
    VIDEO(""),
    PERSONALITY_TEST("Personality_Test"),
    NONE("None"),
    STORY("Story");

    companion object {
        private val typesByKey = values().associateBy(ContentType2::key)
        /**
         * Matching is exact and case-sensitive: Poll gives POLLS, while poll or null gives NONE.
         */
        fun fromKey(value: String?): ContentType2 = typesByKey[value] ?: NONE
    }
}
