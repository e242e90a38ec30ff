package app.theme

import androidx.compose.ui.unit.dp
import x.g_2

val Dp4 = g_2.c(4.dp)

val Dp8 = g_2.c(8.dp)

val Dp50 = g_2.a(50)
