package color

/**
 * Colours as the views parse them: an RGB int (a user's profileColour) as "#RRGGBB".
 */
object ColorFormatter {
    fun toHex(color: Int): String = String.format("#%06X", 0xFFFFFF and color)
}
