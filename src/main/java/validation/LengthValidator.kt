package validation

import validation.InputValidator.ErrorReason
import validation.InputValidator.ValidationResult

class LengthValidator(private val min : Int, private val max : Int) : InputValidator {
    /**
     * The empty check comes first, so "" gives Empty even when min is 0.
     */
    override suspend fun validate(input : String) : ValidationResult {
        when {
            input.isEmpty() -> {
                return ValidationResult
                    .Empty

            }
            // max is inclusive, as in the format rules' {min,max}: with min=3 and max=10, lengths
            // 3 to 10 are accepted and 11 gives LONG_LENGTH.
            input.length in min..max -> {
                return ValidationResult
                    .Accepted

            }
            input.length < min -> {
                return ValidationResult
                    .Error(ErrorReason.SHORT_LENGTH)

            }
            else -> {
                return ValidationResult
                    .Error(ErrorReason.LONG_LENGTH)

            }

        }

    }

}
