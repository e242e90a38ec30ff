package ui.zindex

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Constraints

/**
 * Layout modifier that places its content at its own size with the given z-index.
 *
 * Widgets with higher (a.k.a. "on top of") Z-index values will be drawn in front of widgets with
 * lower Z-index values.
 */
internal class ZIndexModifier(
    private val zIndex: Float,
    inspectorInfo: InspectorInfo.() -> Unit
) : LayoutModifier, InspectorValueInfo(inspectorInfo) {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Constraints pass through unchanged, so this modifier adds no size of its own.
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            // The z-index affects only draw order among siblings, not position, so the content
            // stays at the origin at its measured size.
            placeable.placeRelative(0, 0, zIndex)
        }
    }

    /**
     * Equality and hash use zIndex alone and ignore inspector info, so two instances with the same
     * value compare equal.
     */
    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? ZIndexModifier ?: return false
        return zIndex == otherModifier.zIndex
    }

    override fun hashCode(): Int {
        return zIndex.hashCode()
    }

    override fun toString(): String {
        return "ZIndexModifier(zIndex=$zIndex)"
    }
}
