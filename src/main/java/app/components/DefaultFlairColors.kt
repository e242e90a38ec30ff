package app.components

import androidx.compose.ui.graphics.Color

/**
 * Private, so only code in this file can construct it.
 */
private class DefaultFlairColors(
    override val iconColor: Color,
    override val borderColor: Color,
    override val contentColor: Color,
    override val containerColor: Color,
) : FlairColors
