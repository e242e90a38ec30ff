/*
 * Builds a Compose outline: a rounded rectangle ending 8 px above the bottom, plus a small
 * downward triangle centred in that gap.
 */
package feed.shape

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// Custom shape with a tab at the bottom
class TabShape(private val cornerRadius: Float) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // The radius is taken as pixels, not dp, and is used for all four corners.
        val path = createTabPath(size, CornerSize(cornerRadius).toPx(size, density))
        // A generic outline is needed because the path combines two figures.
        return Outline.Generic(path)
    }

    private fun createTabPath(size: Size, cornerRadius: Float): Path {
        val path = Path()
        path.addRoundRect(
            RoundRect(
                size.copy(height = size.height - 8).toRect(), // -8 for tabHeight
                CornerRadius(cornerRadius, cornerRadius),
                CornerRadius(cornerRadius, cornerRadius),
                CornerRadius(cornerRadius, cornerRadius),
                CornerRadius(cornerRadius, cornerRadius)
            )
        )
        // For a width of 100 and a height of 50, the points are (40,42), (50,50) and (60,42),
        // giving a tab 20 px wide and 8 px tall.
        path.moveTo(size.width / 2 - 10, size.height - 8)
        path.lineTo(size.width / 2, size.height)
        path.lineTo(size.width / 2 + 10, size.height - 8)
        path.close()
        return path
    }
}
