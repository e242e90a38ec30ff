package app.theme

import androidx.compose.ui.unit.Dp

/**
 * Paddings of dialogs: [outerPadding] around the content, [innerPadding] between and inside its
 * parts (PopjamTheme.dimens).
 */
class Dimens(val outerPadding: Dp, val innerPadding: Dp)
