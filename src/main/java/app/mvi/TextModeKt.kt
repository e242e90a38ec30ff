/*
 * Maps each ColorTheme to a ColorIds value; the exhaustive when needs a branch for any new theme.
 */
package app.mvi

import app.resources.ColorIds
import text.ColorTheme

/**
 * Maps a [ColorTheme] to its [ColorIds]
 */
fun textModeToColor(textMode: ColorTheme): Int {
    return when (textMode) {
        ColorTheme.LIGHT -> ColorIds.textModeLight
        ColorTheme.DARK -> ColorIds.textModeDark
        ColorTheme.DEFAULT -> ColorIds.textModeDefault
    }
}
