/*
 * Bundles a wrapped painter with the alpha and colour filter currently applied, and is passed to
 * draw callbacks.
 */
package app.paint

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter

data class ForwardingDrawInfo(
    val painter: Painter,
    val alpha: Float,
    val colorFilter: ColorFilter?
)
