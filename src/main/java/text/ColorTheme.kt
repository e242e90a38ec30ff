/*
 * Theme choices: LIGHT or DARK, plus DEFAULT when no color is given.
 */
package text

enum class ColorTheme {
    LIGHT,
    DARK,
    DEFAULT;
}
