package app.dimension

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * This many density-independent pixels, as the view states size their paddings.
 */
fun Int.dp(): Dp = this.dp
