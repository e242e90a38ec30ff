/*
 * Maps each NotificationKind to the colors a banner uses: its background, its text and icon tint,
 * and the fill behind its image. Toast is the only kind with its own content color, highlight.
 */
package valtavex

import androidx.compose.ui.graphics.Color
import theme.AppColors
import enums.NotificationKind

fun NotificationKind.backgroundColor(): Color {
    return when (this) {
        NotificationKind.Achievement -> AppColors.lightColors().achievement
        NotificationKind.HiddenAchievement -> AppColors.lightColors().hiddenAchievement
        else -> AppColors.lightColors().surface
    }
}

internal fun NotificationKind.contentColor(): Color {
    return when (this) {
        else -> if (this == NotificationKind.Toast) AppColors.lightColors().highlight
        else AppColors.lightColors().onSurface
    }
}

/**
 * Achievement kinds read the dark palette here, while backgroundColor reads the light one. Every
 * other kind uses the light hiddenAchievement entry.
 */
internal fun NotificationKind.imageBackgroundColor(): Color {
    return when (this) {
        NotificationKind.Achievement -> AppColors.darkColors().achievement
        NotificationKind.HiddenAchievement -> AppColors.darkColors().hiddenAchievement
        else -> AppColors.lightColors().hiddenAchievement
    }
}
