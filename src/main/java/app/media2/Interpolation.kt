/*
 * Declares three constants, LINEAR, CUBIC and RIGID, with no fields or methods.
 */
package app.media2

enum class Interpolation {
    LINEAR, CUBIC, RIGID
}
