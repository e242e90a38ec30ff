/*
 * Checks that UsernameGenerator's suggestions replace a name's trailing digits with a three-digit
 * suffix, and that an empty name or a count of zero gives an empty list.
 */
package app.usernames

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

@RunWith(RobolectricTestRunner::class)
class UsernameGeneratorTest {

    @Test
    fun suggestionsReplaceTrailingDigitsWithAThreeDigitSuffix() {
        val suggestions = UsernameGenerator().generateUsernames("sam42", 5)

        assertEquals(5, suggestions.size)
        // [1-9]\d\d allows 100 to 999. The message argument names the suggestion that failed to
        // match.
        suggestions.forEach { assertTrue(it, Regex("sam[1-9]\\d\\d").matches(it)) }
    }

    @Test
    fun noSuggestionsForAnEmptyNameOrCount() {
        assertEquals(emptyList<String>(), UsernameGenerator().generateUsernames("", 3))
        assertEquals(emptyList<String>(), UsernameGenerator().generateUsernames("sam", 0))
    }
}
