package textstyle

import app.feed.model.Fonts

/**
 * The patterns a comment's text highlights, as the other highlighted texts (the bio panel, the
 * profile summary) take them from Fonts: primary the regular font, cancel the medium, secondary the
 * bold; words the custom font (the delight words once the comment input sets them).
 */
object HighlightPatterns {
    val primaryPattern: Regex get() = Fonts.regularFont
    val cancelPattern: Regex get() = Fonts.mediumFont
    val secondaryPattern: Regex get() = Fonts.boldFont
    val wordPattern: Regex get() = Fonts.customFont
}
