package app.feed.model

import kotlin.text.Regex as Font
import text.HashtagExtractor

interface Fonts {
    /**
     * All five fonts are created when the companion is first accessed. customFont can be
     * reassigned for every user of Fonts.
     */
    companion object {
        val regularFont: Font = Font(HashtagExtractor.mentionRegex)
        val mediumFont: Font = Font(HashtagExtractor.pathRegex)
        val boldFont: Font = Font(HashtagExtractor.slashWordRegex)
        val semiBoldFont: Font = Font(HashtagExtractor.hashtagRegex)

        var customFont: Font = Font(HashtagExtractor.emptyRegex)

        /** The companion itself, as callers reach it (Fonts.instance.regularFont ...). */
        val instance get() = this

        /** The font now in use: customFont. */
        fun current(): Font = customFont
    }

}
