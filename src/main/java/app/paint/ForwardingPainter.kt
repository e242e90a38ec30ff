/*
 * Wraps another Painter, reports that painter's intrinsic size and sends each draw to a callback.
 * Compose passes alpha and colour filter changes through the apply methods. These are stored and
 * rebuilt into a ForwardingDrawInfo, which the callback receives on every draw.
 */
package app.paint

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

class ForwardingPainter(
    private val painter: Painter,
    private var alpha: Float,
    private var colorFilter: ColorFilter?,
    private val onDraw: DrawScope.(ForwardingDrawInfo) -> Unit
) : Painter() {

    /**
     * Declared after the constructor properties so that it captures the initial alpha and filter.
     * It is replaced only when one of them changes.
     */
    private var info = createInfo()

    /**
     * Returning true tells Painter that alpha is handled here, so the base class adds no alpha
     * layer of its own.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        if (alpha != this.alpha) {
            this.alpha = alpha
            info = createInfo()
        }
        return true
    }

    /**
     * Returning true in the same way keeps the base class from applying the filter itself.
     */
    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        if (colorFilter != this.colorFilter) {
            this.colorFilter = colorFilter
            info = createInfo()
        }
        return true
    }

    private fun createInfo() = ForwardingDrawInfo(painter, alpha, colorFilter)

    override val intrinsicSize: Size
        get() = painter.intrinsicSize

    override fun DrawScope.onDraw() {
        onDraw.invoke(this, info)
    }
}
