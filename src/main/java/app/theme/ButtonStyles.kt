package app.theme

/**
 * The receiver of the button colour sets (actionButtonColors, followButtonColors, ...): callers
 * pick a set as `ButtonStyles.followButtonColors()`.
 */
object ButtonStyles

typealias ButtonScope = ButtonStyles
