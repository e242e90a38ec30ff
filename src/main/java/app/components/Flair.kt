/*
 * Draws a small bold text label on a pill-shaped coloured background. The second overload reads
 * the text and colours from a FlairValues holder and passes them to the first, so both overloads
 * draw the same way.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppFontFamily
import theme.AppTheme
import app.theme.Dp50 as PillShape

@Composable
fun Flair(
    text: String,
    textColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier
) {
    // The background comes before the padding, so the fill covers the padded area and the text
    // sits inset within the pill.
    Row(
        modifier
            .background(
                color = backgroundColor,
                shape = PillShape,
            )
            .padding(
                vertical = 1.dp,
                horizontal = AppTheme.dimensions.flairHorizontalPadding,
            ),
        Arrangement.Center,
        Alignment.CenterVertically,
    ) {
        Text(
            text,
            color = textColor,
            fontSize = 7.sp,
            fontFamily = AppFontFamily,
            fontWeight = FontWeight.Bold,
            lineHeight = 10.sp
        )
    }
}

/**
 * Passes the holder's text and colours by position, in the same order as the first overload's
 * parameters.
 */
@Composable
fun Flair(flairValues: FlairValues, modifier: Modifier = Modifier) {
    Flair(
        flairValues.text,
        flairValues.textColor,
        flairValues.backgroundColor,
        modifier
    )
}
