/*
 * Builds username suggestions by dropping any trailing digits from a name and appending a random
 * three-digit number to each suggestion.
 */
package app.usernames

import kotlin.random.Random

class UsernameGenerator : UsernameSource {

    override fun generateUsernames(username: String, numberOfUsernames: Int): List<String> {
        if (username.isEmpty()) return listOf()
        // Strip trailing digits before appending a random suffix
        val numbersRegex = Regex("(\\d+)$")
        val match = numbersRegex.find(username)
        val pre = match?.let {
            username.substring(startIndex = 0, endIndex = it.range.first)
        } ?: username

        // For "jane42" with a count of 2, this might yield "jane517" and "jane103"; each suffix is
        // drawn separately, so duplicates can occur, and a count of zero or less gives an empty
        // list.
        return (0 until numberOfUsernames).map { pre + Random.nextInt(100, 1000) }
    }

    companion object

}
