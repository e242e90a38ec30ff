package settingsviews

import app.resources.BioTextStyle as BioColours

/**
 * Highlight colours of SettingsUpdateBioPanel, one per font pattern: the bio editor's colours.
 */
object BioTextStyle {
    const val PRIMARY = BioColours.regular
    const val CANCEL = BioColours.medium
    const val SECONDARY = BioColours.bold
}
