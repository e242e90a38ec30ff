/*
 * Holds fixed button sizes in dp. shape is PaddingValues with 8.dp start and end and 4.dp top and
 * bottom.
 */
package app.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

internal object ButtonDimens {

    val minWidth = 64.dp
    val minHeight = 40.dp

    val iconSpacing = 16.dp
    val iconPadding = 4.dp

    private val cornerRadiusX = 8.dp
    private val cornerRadiusY = 4.dp

    val shape = PaddingValues(
        start = cornerRadiusX,
        top = cornerRadiusY,
        end = cornerRadiusX,
        bottom = cornerRadiusY,
    )
}
