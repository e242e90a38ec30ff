/*
 * Wraps Compose Material Text in small composables that each fix one text style from the app
 * theme's typography, so callers pick a style by choosing a function instead of passing a
 * TextStyle. Each wrapper passes the caller's text, modifier, colour and alignment straight to
 * Text and keeps no state. Default colours are read from the theme when a call leaves them out, so
 * these must be called from composable code that runs under that theme.
 */
package app.components

import androidx.compose.material.Text
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.theme.PopjamTheme as XTheme
import app.theme.onSurface
import app.theme.title

/**
 * A null textAlign leaves alignment to Text's own default, here and in every wrapper that takes
 * the parameter.
 */
@Composable
fun TextBody2(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = XTheme.colors.onSurface,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = XTheme.typography.body2,
    )
}

/**
 * This is the only wrapper that exposes maxLines and overflow. With the defaults Int.MAX_VALUE and
 * Clip there is no line limit, so overflow matters only when a caller lowers maxLines; for
 * example, maxLines = 1 with TextOverflow.Ellipsis ends a long name with an ellipsis.
 */
@Composable
fun TextBody3(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = XTheme.colors.onSurface,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        style = XTheme.typography.body3,
    )
}

/**
 * Takes an AnnotatedString so spans can style parts of the text. Each inlineContent key must match
 * the id of an inline-content annotation in the text for its content to be placed there.
 */
@Composable
fun TextBody4Styled(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = XTheme.colors.onSurface,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        inlineContent = inlineContent,
        style = XTheme.typography.body4,
    )
}

@Composable
fun TextBody4(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = XTheme.colors.onSurface,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = XTheme.typography.body4,
    )
}

@Composable
fun TextBody5(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = XTheme.colors.onSurface,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = XTheme.typography.body5,
    )
}

@Composable
fun TextH1(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = XTheme.colors.onSurface,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = XTheme.typography.h1,
    )
}

@Composable
fun TextH2(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = XTheme.colors.onSurface,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = XTheme.typography.h2,
    )
}

@Composable
fun TextH4(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = XTheme.colors.onSurface,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = XTheme.typography.h4,
    )
}

@Composable
fun TextH5(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = XTheme.colors.onSurface,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = XTheme.typography.h5,
    )
}

/**
 * The title style and the onSurface colour come from names imported from app.theme, not from the
 * standard Material typography and colour fields.
 */
@Composable
fun TextTitle(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = XTheme.colors.onSurface,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = XTheme.typography.title,
    )
}

/** The label of a small badge (the event card's live badge): white, on the badge's own colour. */
@Composable
fun TextBadge(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.White,
) {
    // Uses the same body4 style as TextBody4, but the colour defaults to white and there is no
    // alignment parameter.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = XTheme.typography.body4,
    )
}
