/*
 * Draws header text in Compose, writing the color argument into a copy of the style, so it
 * replaces any color the style already holds.
 */
package app.header

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import app.resources.ColorIds
import app.theme.defaultTypography

@Composable
fun HeaderTextView(
  text: String,
  modifier: Modifier,
  style: TextStyle = defaultTypography.headerStyle(),
  color: Color = colorResource(ColorIds.headerText),
) {
  Text(
    text = text,
    modifier = modifier,
    style = style.copy(
      color = color,
    )
  )
}
