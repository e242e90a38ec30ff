/*
 * Creates a ForwardingPainter around a painter. By default it uses full alpha, no colour filter
 * and DefaultOnDraw, so it draws like the wrapped painter unless a custom callback is given.
 */
package app.paint

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

private val DEFAULT_ON_DRAW = DefaultOnDraw

fun createPainter(
    painter: Painter,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    onDraw: DrawScope.(ForwardingDrawInfo) -> Unit = DEFAULT_ON_DRAW
): Painter = ForwardingPainter(painter, alpha, colorFilter, onDraw)
