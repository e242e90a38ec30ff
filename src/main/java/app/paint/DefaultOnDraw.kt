/*
 * Default draw callback for ForwardingPainter. It draws the wrapped painter over the whole scope
 * size with the alpha and colour filter held in the info, so the output looks like the wrapped
 * painter's.
 */
package app.paint

import androidx.compose.ui.graphics.drawscope.DrawScope

object DefaultOnDraw : (DrawScope, ForwardingDrawInfo) -> Unit {
    override fun invoke(scope: DrawScope, info: ForwardingDrawInfo) {
        with(info) {
            painter.run {
                scope.draw(
                    scope.size,
                    info.alpha,
                    info.colorFilter
                )
            }
        }
    }
}
