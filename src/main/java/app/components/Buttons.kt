/*
 * Two composables make up the design system's buttons. SecondaryButton draws through ActionButton
 * and passes the secondary colours and zero elevation, so both buttons share one layout: an
 * optional icon, an 8 dp gap, then the styled text.
 */
package app.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ButtonColors
import app.theme.ButtonStyles
import app.theme.PopjamTheme
import app.theme.actionButtonColors
import app.theme.secondaryButtonColors

/**
 * The design system's main button: [text] (with an optional leading [icon]) on the action colours,
 * [onClick] on tap.
 */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = PopjamTheme.typography.body,
    @DrawableRes icon: Int? = null,
    colors: ButtonColors = ButtonStyles.actionButtonColors(),
    elevation: Dp = 2.dp,
) {
    // Default and pressed elevation are set to the same value, so the button does not rise when
    // pressed, and SecondaryButton's 0.dp keeps it flat in both states.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = colors,
        elevation = ButtonDefaults.elevation(defaultElevation = elevation, pressedElevation = elevation),
    ) {
        if (icon != null) {
            // The icon has no content description because the text label beside it names the
            // button.
            Icon(painterResource(icon), contentDescription = null)
            // The gap is added only together with an icon, so a text-only button has no leading
            // space.
            Spacer(Modifier.width(8.dp))
        }
        Text(text, style = textStyle)
    }
}

/** The design system's second button: an [ActionButton] on the secondary colours, flat. */
@Composable
fun SecondaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = PopjamTheme.typography.body,
) {
    // No icon is passed, so ActionButton's null default applies and a secondary button never shows
    // one.
    ActionButton(onClick, modifier, text, textStyle, colors = ButtonStyles.secondaryButtonColors(), elevation = 0.dp)
}
