/*
 * Builds a popup that holds one option; more can be chained with addOption.
 */
package ui.popup

import android.content.Context

object OptionsPopupFactory {
    fun createWithOption(context: Context, of: OptionsPopup.Option): OptionsPopup {
        return OptionsPopup(context).addOption(of)
    }
}
