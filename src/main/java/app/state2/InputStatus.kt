/*
 * Validation stage of typed input, starting at NEUTRAL; EmailState reports its input's status
 * through this.
 */
package app.state2

enum class InputStatus { NEUTRAL, VERIFYING, VALID, WRONG_FORMAT }
