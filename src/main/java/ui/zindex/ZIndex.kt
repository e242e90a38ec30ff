package ui.zindex

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled

/**
 * Places the element with the given z-index.
 *
 * Widgets with higher (a.k.a. "on top of") Z-index values will be drawn in front of widgets with
 * lower Z-index values.
 */
fun Modifier.zIndex(
    zIndex: Float
) = this.then(
    ZIndexModifier(
        zIndex = zIndex,
        inspectorInfo = if (isDebugInspectorInfoEnabled) {
            {
                name = "zIndex"
                value = zIndex
            }
        } else {
            // When debug inspector info is off, the shared NoInspectorInfo is passed, so no name
            // or value is recorded.
            NoInspectorInfo
        }
    )
)
