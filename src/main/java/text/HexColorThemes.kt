/*
 * Picks a theme from a hex color by weighted channel brightness; input needs one leading
 * character, then six hex digits.
 */
package text

object HexColorThemes {

    @JvmStatic
    fun themeForHex(hex: String?): ColorTheme {
        // Return DEFAULT for null input
        hex ?: return ColorTheme.DEFAULT
        val t = hex.drop(1)
        val rgb = arrayOf(
            t.substring(0, 2).toInt(16),
            t.substring(2, 4).toInt(16),
            t.substring(4, 6).toInt(16)
        )
        // Weighted brightness of the three channels
        val lum = Math.rint(
            (rgb[0] * 299 + rgb[1] * 587 + rgb[2] * 114) / 1000.0
        ).toInt()
        // E.g. "#FFFFFF" gives 255, so DARK; "#000000" gives 0, so LIGHT.
        return if (lum > 110) ColorTheme.DARK else ColorTheme.LIGHT
    }
}
