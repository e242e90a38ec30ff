package com.evnofen.feature.groups.navigation

import androidx.compose.ui.graphics.Color
import app.theme.ThemeColors

// The colour roles the navigation control reads: base is the canvas, contrast the main content
// colour drawn on it, scrim the dark shade behind the controls.
internal val ThemeColors.base: Color get() = getCanvas()
internal val ThemeColors.contrast: Color get() = getContentMain()
internal val ThemeColors.scrim: Color get() = getBlack()
