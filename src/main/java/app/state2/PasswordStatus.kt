package app.state2

/**
 * Status of one password input: untouched, being verified, accepted, or rejected for its format or
 * its length.
 */
enum class PasswordStatus {
    NEUTRAL, VERIFYING, VALID, WRONG_FORMAT, WRONG_LENGTH
}
