/*
 * Defines the suspending validation contract and its outcomes: empty, accepted, or an error with a
 * format or length reason.
 */
package validation

interface InputValidator {
    sealed class ValidationResult {
        /**
         * LengthValidator and RegexValidator never return this.
         */
        object Unchecked : ValidationResult()
        object Empty : ValidationResult()
        object Accepted : ValidationResult()
        data class Error(val reason : ErrorReason) : ValidationResult()
    }

    enum class ErrorReason {
        FORMAT,
        SHORT_LENGTH,
        LONG_LENGTH
    }

    suspend fun validate(input : String) : ValidationResult
}
