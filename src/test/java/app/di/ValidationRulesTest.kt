/*
 * Runs each ValidationRules rule on sample strings and checks its result: Accepted, an Error with
 * a FORMAT or SHORT_LENGTH reason, or Empty.
 */
package app.di

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import validation.InputValidator.ErrorReason
import validation.InputValidator.ValidationResult

@RunWith(RobolectricTestRunner::class)
class ValidationRulesTest {

    @Test
    fun usernameRulesAcceptLettersDigitsAndUnderscoreWithinTheirLengths() = runBlocking {
        val format = ValidationRules.usernameFormatRule()
        val length = ValidationRules.usernameLengthRule()
        assertEquals(ValidationResult.Accepted, format.validate("jam_fan_7"))
        assertEquals(ValidationResult.Accepted, length.validate("jam_fan_7"))
        // The space and '!' break the format rule, which accepts 'jam_fan_7' with its letters,
        // digits and underscores.
        assertEquals(ValidationResult.Error(ErrorReason.FORMAT), format.validate("jam fan!"))
        assertEquals(ValidationResult.Error(ErrorReason.SHORT_LENGTH), length.validate("ab"))
        // An empty string yields Empty rather than an error, while two characters ('ab') yield
        // SHORT_LENGTH.
        assertEquals(ValidationResult.Empty, length.validate(""))
    }

    @Test
    fun passwordRulesNeedFiveCharactersOnOneLine() = runBlocking {
        // 'hunter' (six characters) passes; 'abcd' (four) fails, and so does 'abc\ndef' despite
        // its seven characters, because it spans two lines. This rule reports FORMAT, while
        // passwordLengthRule reports SHORT_LENGTH for the same 'abcd'.
        assertEquals(ValidationResult.Accepted, ValidationRules.passwordMinLengthRule().validate("hunter"))
        assertEquals(ValidationResult.Error(ErrorReason.FORMAT), ValidationRules.passwordMinLengthRule().validate("abcd"))
        assertEquals(ValidationResult.Error(ErrorReason.FORMAT), ValidationRules.passwordMinLengthRule().validate("abc\ndef"))
        assertEquals(ValidationResult.Error(ErrorReason.SHORT_LENGTH), ValidationRules.passwordLengthRule().validate("abcd"))
    }
}
