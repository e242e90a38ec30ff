/*
 * Checks the whole input against a regex string. Empty input yields Empty before the pattern runs;
 * any other input is Accepted or gets a FORMAT error.
 */
package validation

import validation.InputValidator.ErrorReason
import validation.InputValidator.ValidationResult

class RegexValidator(private val regex : String) : InputValidator {
    override suspend fun validate(input : String) : ValidationResult {

        when {
            input.isEmpty() -> {
                return ValidationResult
                    .Empty

            }
            // matches requires the entire input to fit the pattern. The pattern is compiled again
            // on each call.
            Regex(regex).matches(input) -> {
                return ValidationResult
                    .Accepted

            }
            else -> {
                return ValidationResult
                    .Error(ErrorReason.FORMAT)

            }

        }
        
    }

}
