package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 *  Defines global spacing.
 */
data class Spacing(
  val default: Dp = 0.dp,
  val xxs: Dp = 2.dp,
  val xsx: Dp = 3.dp,
  val xs: Dp = 4.dp,
  val sx: Dp = 6.dp,
  val s: Dp = 8.dp,
  val sm: Dp = 12.dp,
  val m: Dp = 16.dp,
  val l: Dp = 24.dp,
  val xl: Dp = 32.dp,
  val xxl: Dp = 64.dp,
)
