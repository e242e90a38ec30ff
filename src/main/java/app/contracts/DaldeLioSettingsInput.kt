package app.contracts

import app.alerts.model.GroupArea
import enums.PlatformIdentity

/**
 * What the game username settings screen is opened with (DaldeLioSettingsContract puts each field in
 * an extra): the game, which buttons it shows, whether it ends on the success screen, and the area it
 * was opened from.
 */
data class DaldeLioSettingsInput(
    val gameType: PlatformIdentity?,
    val showBackButton: Boolean,
    val showDismissButton: Boolean,
    val showSuccess: Boolean,
    val area: GroupArea
)
