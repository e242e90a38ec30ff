package app.components

import androidx.compose.ui.graphics.Color

/**
 * Internal, so only this module (e.g. defaultPillColors) can construct it.
 */
internal class DefaultFlairColors(
    override val iconColor: Color,
    override val borderColor: Color,
    override val contentColor: Color,
    override val containerColor: Color,
) : FlairColors
