/*
 * Defines two font families that each pair a regular font with an emphasized one at the weight
 * FontWeight.a() returns.
 */
package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.resources.IdIds

internal val defaultBorder = FontFamily(
    Font(IdIds.primaryRegular),
    Font(IdIds.primaryEmphasized, FontWeight.a()),
)

internal val focusedBorder = FontFamily(
    Font(IdIds.secondaryRegular),
    Font(IdIds.secondaryEmphasized, FontWeight.a()),
)
