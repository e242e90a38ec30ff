/*
 * Builds a CommonValidationRepository that uses one regex (lowercase letters, digits, underscore)
 * and one 3-to-10 length check for usernames, group names, Roblox ids and Minecraft ids, plus an
 * email regex. It checks the status each validator returns, including which check is reported when
 * both fail.
 */
package app.validation

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.state2.InputStatus
import app.state2.UsernameStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import validation.LengthValidator
import validation.RegexValidator

@RunWith(RobolectricTestRunner::class)
class CommonValidationRepositoryTest {

    private val name = RegexValidator("[a-z0-9_]+")
    private val length = LengthValidator(3, 10)

    private val repository = CommonValidationRepository(
        emailRegexValidation = RegexValidator("[^@\\s]+@[^@\\s]+\\.[a-z]+"),
        usernameRegexValidation = name,
        usernameLengthValidation = length,
        groupNameRegexValidation = name,
        groupNameLengthValidation = length,
        robloxIdRegexValidation = name,
        robloxLengthValidation = length,
        minecraftIdRegexValidation = name,
        minecraftLengthValidation = length,
    )

    @Test
    fun usernameRules() = runBlocking {
        assertEquals(UsernameStatus.VALID, repository.validateUsername("sam_42"))
        // An empty string gives NEUTRAL, not SHORT_LENGTH.
        assertEquals(UsernameStatus.NEUTRAL, repository.validateUsername(""))
        assertEquals(UsernameStatus.WRONG_FORMAT, repository.validateUsername("Sam!42"))
        assertEquals(UsernameStatus.SHORT_LENGTH, repository.validateUsername("ab"))
        // "abcdefghijk" has 11 characters, one over the maximum of 10.
        assertEquals(UsernameStatus.LONG_LENGTH, repository.validateUsername("abcdefghijk"))
    }

    @Test
    fun aFailedLengthCheckWinsOverTheFormat() = runBlocking {
        // "A!" breaks both rules and is reported by length. "NOT VALID AT ALL" has 16 characters.
        assertEquals(UsernameStatus.SHORT_LENGTH, repository.validateUsername("A!"))
        assertEquals(UsernameStatus.LONG_LENGTH, repository.validateGroupName("NOT VALID AT ALL"))
        assertEquals(UsernameStatus.SHORT_LENGTH, repository.validateMinecraftId("x"))
        // "Roblox" has six characters, within the length range, so its capital R gives
        // WRONG_FORMAT.
        assertEquals(UsernameStatus.WRONG_FORMAT, repository.validateRobloxId("Roblox"))
    }

    @Test
    fun emailHasOnlyAFormatCheck() = runBlocking {
        assertEquals(InputStatus.VALID, repository.validateEmail("kid@example.com"))
        // There is no dot after the @, so the regex fails.
        assertEquals(InputStatus.WRONG_FORMAT, repository.validateEmail("kid@example"))
        // Empty email gives NEUTRAL, as an empty username does.
        assertEquals(InputStatus.NEUTRAL, repository.validateEmail(""))
    }
}
