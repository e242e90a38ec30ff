/*
 * Draws a selectable rounded pill whose label starts with an inline icon and may end with a
 * trailing icon. Pill takes its text and background colors from a FlairColors set according to
 * selected, places the icon through a named placeholder inside the annotated text, and passes taps
 * to onClick. defaultPillColors builds that set from the theme, switching container and content
 * colors with the system dark setting.
 */
package app.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.ripple as rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.sp
import app.theme.Dp50 as PillShape
import app.theme.PopjamTheme
import app.theme.border
import app.theme.horizontalPadding
import app.theme.icon
import app.theme.itemSpacing
import app.theme.onSurface
import app.theme.onSurfaceDark
import app.theme.surface
import app.theme.surfaceDark
import app.theme.verticalPadding

/**
 * Selection changes only the colors and the reported state; the pill stays enabled, so onClick
 * fires even when it is already selected.
 */
@Composable
fun Pill(
    onClick: () -> Unit,
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    colors: FlairColors = defaultPillColors(),
    trailingIcon: PillIcon? = null,
) {
    // The id "pill_icon" must match the key in the inlineContent map below; "[icon]" is the
    // alternate text used when no inline content matches that id.
    val pillText = AnnotatedString.Builder().apply {
        appendInlineContent("pill_icon", "[icon]")
        append(text)
    }
    // Used for the text and the inline icon
    val contentColor = if(selected) {
        colors.borderColor
    } else {
        colors.iconColor
    }
    // A selected pill is filled with containerColor and an unselected one with contentColor, while
    // the ripple below uses containerColor in both states.
    val backgroundColor = if(selected) {
        colors.containerColor
    } else {
        colors.contentColor
    }

    // The clip comes before selectable, so the ripple stays inside the rounded shape, and padding
    // comes after it, so the padded area also takes touches.
    Row(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = PillShape
            )
            .clip(PillShape)
            .selectable(
                selected = selected,
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(color = colors.containerColor),
                enabled = true,
                role = Role.Tab,
                onClick = onClick
            )
            .padding(
                vertical = PopjamTheme.spacing.verticalPadding,
                horizontal = PopjamTheme.spacing.horizontalPadding
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextBody4Styled(
            text = pillText.toAnnotatedString(),
            color = contentColor,
            inlineContent = mapOf(
                Pair(
                    "pill_icon",
                    InlineTextContent(Placeholder(14.sp, 14.sp, PlaceholderVerticalAlign.Center)) {
                        // The icon fills a 14sp square placeholder, so it scales with the font
                        // size, takes the text's tint, and has no content description.
                        Icon(
                            painter = painterResource(iconRes),
                            contentDescription = null,
                            tint = contentColor
                        )
                    }
                )
            )
        )
        // When trailingIcon is null, neither the spacer nor the icon is added.
        trailingIcon?.let { icon ->
            Spacer(modifier = Modifier.width(PopjamTheme.spacing.itemSpacing))
            PillIconContent(icon)
        }
    }
}

@Composable
fun defaultPillColors(): FlairColors {
    // The system dark-mode setting is read on each composition.
    val darkTheme = isSystemInDarkTheme()
    val containerColor: Color = if (darkTheme) {
        PopjamTheme.colors.surfaceDark
    } else {
        PopjamTheme.colors.surface
    }
    val contentColor: Color = if (darkTheme) {
        PopjamTheme.colors.onSurfaceDark
    } else {
        PopjamTheme.colors.onSurface
    }
    // Border and icon colors are the same in both themes.
    val borderColor: Color = PopjamTheme.colors.border
    val iconColor: Color = PopjamTheme.colors.icon
    return DefaultFlairColors(
        containerColor = containerColor,
        contentColor = contentColor,
        borderColor = borderColor,
        iconColor = iconColor
    )
}
