/*
 * Translates one validator outcome into three UI status enums through extension functions that
 * implementers inherit. All three map short and long length errors to a single wrong-length state,
 * and only the hint mapping shows an unchecked result as neutral rather than verifying.
 */
package period

import app.state2.InputStatus2
import app.state2.InputValidation
import app.state2.PasswordStatus
import validation.InputValidator

interface InputStateMapping {

    /**
     * Both this when and the nested one are expressions with no else branch, so a new
     * ValidationResult or ErrorReason case will not compile until it is mapped here and in the two
     * functions below.
     */
    fun InputValidator.ValidationResult.toInputValidity(): InputStatus2 {
        return when (this) {
            InputValidator.ValidationResult.Empty -> InputStatus2.NEUTRAL
            InputValidator.ValidationResult.Unchecked -> InputStatus2.VERIFYING
            InputValidator.ValidationResult.Accepted -> InputStatus2.VALID
            is InputValidator.ValidationResult.Error -> {
                when (reason) {
                    // SHORT_LENGTH and LONG_LENGTH collapse to one status, so the result no longer
                    // tells too short from too long.
                    InputValidator.ErrorReason.SHORT_LENGTH,
                    InputValidator.ErrorReason.LONG_LENGTH -> InputStatus2.WRONG_LENGTH
                    InputValidator.ErrorReason.FORMAT -> InputStatus2.WRONG_FORMAT
                }
            }
        }
    }

    /**
     * Same case mapping as toInputValidity, but yielding PasswordStatus.
     */
    fun InputValidator.ValidationResult.toInputState(): PasswordStatus {
        return when (this) {
            InputValidator.ValidationResult.Empty -> PasswordStatus.NEUTRAL
            InputValidator.ValidationResult.Unchecked -> PasswordStatus.VERIFYING
            InputValidator.ValidationResult.Accepted -> PasswordStatus.VALID
            is InputValidator.ValidationResult.Error -> {
                when (reason) {
                    InputValidator.ErrorReason.SHORT_LENGTH,
                    InputValidator.ErrorReason.LONG_LENGTH -> PasswordStatus.WRONG_LENGTH
                    InputValidator.ErrorReason.FORMAT -> PasswordStatus.WRONG_FORMAT
                }
            }
        }
    }

    /**
     * Unlike the two mappings above, Unchecked gives NEUTRAL here, so a pending check shows the
     * same as empty input.
     */
    fun InputValidator.ValidationResult.toInputHint(): InputValidation {
        return when (this) {
            InputValidator.ValidationResult.Empty -> InputValidation.NEUTRAL
            InputValidator.ValidationResult.Unchecked -> InputValidation.NEUTRAL
            InputValidator.ValidationResult.Accepted -> InputValidation.VALID
            is InputValidator.ValidationResult.Error -> {
                when (reason) {
                    InputValidator.ErrorReason.SHORT_LENGTH,
                    InputValidator.ErrorReason.LONG_LENGTH -> InputValidation.WRONG_LENGTH
                    InputValidator.ErrorReason.FORMAT -> InputValidation.WRONG_FORMAT
                }
            }
        }
    }
}
