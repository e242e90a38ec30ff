/*
 * Holds two string ids as const vals, inlined wherever they are read.
 */
package resources

import com.jalromex.popjam.R

/**
 * String ids of app.dialog2.Dialogs.
 */
object AppState {
    const val gameNotInstalledBody = R.string.game_not_installed_body
    const val openingHoursMessage = R.string.opening_hours_message
}
