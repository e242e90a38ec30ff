/*
 * Lists four validation results for an input, starting from a neutral one.
 */
package app.state2

enum class InputValidation {
    NEUTRAL,
    VALID,
    WRONG_FORMAT,
    WRONG_LENGTH
}
