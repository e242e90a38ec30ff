/*
 * Validation results for a username, covering format, length, availability and general errors.
 */
package app.state2

enum class UsernameStatus {
    NEUTRAL,
    VERIFYING,
    VALID,
    WRONG_FORMAT,
    SHORT_LENGTH,
    LONG_LENGTH,
    FORBIDDEN,
    DUPLICATED,
    RESERVED,
    ERROR
}
