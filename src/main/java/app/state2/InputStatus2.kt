/*
 * Validation outcomes for an input field, from neutral through verifying to valid or an error.
 */
package app.state2

enum class InputStatus2 {
    NEUTRAL,
    VERIFYING,
    VALID,
    WRONG_FORMAT,
    WRONG_LENGTH,
}
