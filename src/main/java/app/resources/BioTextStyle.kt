package app.resources

import com.jalromex.popjam.R

/**
 * Highlight colours of the bio editor (UpdateBioView): one per font pattern of Fonts.
 */
object BioTextStyle {
    const val regular = R.color.bio_highlight_regular
    const val medium = R.color.bio_highlight_medium
    const val bold = R.color.bio_highlight_bold
}
