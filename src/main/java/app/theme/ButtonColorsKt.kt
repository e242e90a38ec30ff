/*
 * Builds button color sets from the current AppTheme palette. Each ButtonScope extension fills a
 * private DefaultButtonColors with five theme colors. A button then asks for its background and
 * content colors by enabled flag, and for the pressed background separately. The builders and the
 * getters are @Composable, so they must be called during composition, where AppTheme.colors is
 * read.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import theme.AppTheme

/**
 * Being a data class, two instances built from the same five colors are equal. The pressed color
 * does not depend on enabled, so whatever reads pressedColor decides when to show it.
 */
private data class DefaultButtonColors(
    private val backgroundColor: Color,
    private val pressedBackgroundColor: Color,
    private val contentColor: Color,
    private val disabledBackgroundColor: Color,
    private val disabledContentColor: Color,
) : ButtonColors {

    @Composable
    override fun pressedColor(): State<Color> {
        // rememberUpdatedState keeps one State object at this call site and updates its value on
        // each recomposition, so readers see the latest color without getting a new State.
        return rememberUpdatedState(pressedBackgroundColor)
    }

    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> {
        // Enabled picks the normal color and disabled the disabled one; for example,
        // actionButtonColors with enabled = false gives actionDisabledBackground.
        return rememberUpdatedState(if (enabled) backgroundColor else disabledBackgroundColor)
    }

    @Composable
    override fun contentColor(enabled: Boolean): State<Color> {
        return rememberUpdatedState(if (enabled) contentColor else disabledContentColor)
    }
}

@Composable
public fun ButtonScope.actionButtonColors(): ButtonColors =
    DefaultButtonColors(
        backgroundColor = AppTheme.colors.actionBackground,
        pressedBackgroundColor = AppTheme.colors.actionPressedBackground,
        contentColor = AppTheme.colors.onAction,
        disabledBackgroundColor = AppTheme.colors.actionDisabledBackground,
        disabledContentColor = AppTheme.colors.onActionDisabled,
    )

/**
 * The disabled colors equal the enabled ones, so a disabled follow button looks the same as an
 * enabled one.
 */
@Composable
public fun ButtonScope.followButtonColors(): ButtonColors =
    DefaultButtonColors(
        backgroundColor = AppTheme.colors.followBackground,
        pressedBackgroundColor = AppTheme.colors.followPressedBackground,
        contentColor = AppTheme.colors.neutral,
        disabledBackgroundColor = AppTheme.colors.followBackground,
        disabledContentColor = AppTheme.colors.neutral,
    )

/**
 * The pressed background is the accent color at 0.2 alpha, so whatever lies beneath shows through.
 */
@Composable
public fun ButtonScope.secondaryButtonColors(): ButtonColors =
    DefaultButtonColors(
        backgroundColor = AppTheme.colors.secondaryBackground,
        pressedBackgroundColor = AppTheme.colors.accent.copy(alpha = 0.2f),
        contentColor = AppTheme.colors.accent,
        disabledBackgroundColor = AppTheme.colors.neutral,
        disabledContentColor = AppTheme.colors.onSecondaryDisabled,
    )

/**
 * Mirrors followButtonColors with a neutral background and followBackground content, and shares
 * its pressed color.
 */
@Composable
public fun ButtonScope.followingButtonColors(): ButtonColors =
    DefaultButtonColors(
        backgroundColor = AppTheme.colors.neutral,
        pressedBackgroundColor = AppTheme.colors.followPressedBackground,
        contentColor = AppTheme.colors.followBackground,
        disabledBackgroundColor = AppTheme.colors.neutral,
        disabledContentColor = AppTheme.colors.followBackground,
    )

@Composable
public fun ButtonScope.watchStreamerButtonColors(): ButtonColors =
    DefaultButtonColors(
        backgroundColor = AppTheme.colors.watchBackground,
        pressedBackgroundColor = AppTheme.colors.watchPressedBackground,
        contentColor = AppTheme.colors.onWatch,
        disabledBackgroundColor = AppTheme.colors.neutral,
        disabledContentColor = AppTheme.colors.onNeutralDisabled,
    )

@Composable
public fun ButtonScope.playWithStreamerButtonColors(): ButtonColors =
    DefaultButtonColors(
        backgroundColor = AppTheme.colors.accent,
        pressedBackgroundColor = AppTheme.colors.accentPressed,
        contentColor = AppTheme.colors.onAccent,
        disabledBackgroundColor = AppTheme.colors.neutral,
        disabledContentColor = AppTheme.colors.onNeutralDisabled,
    )
