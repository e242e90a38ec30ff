package enums

/**
 * Only two input ways exist: a tap or typed text.
 */
internal enum class InputMethod {
    Tap,
    Typed,
}
