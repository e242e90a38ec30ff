/*
 * Two-valued enum telling tapped input apart from typed input.
 */
package enums

enum class InputMethod {
    Tap,
    Typed,
}
