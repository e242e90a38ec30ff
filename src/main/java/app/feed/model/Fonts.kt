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

        /** Replaces [customFont] for every user of Fonts (the comment input's highlight). */
        fun applyFont(font: Font) { customFont = font }

        /** The companion itself, as callers reach it (Fonts.instance.regularFont ...). */
        val instance get() = this

        /** The regular font, as the notification mock-up reaches it (Fonts.instance.regular()). */
        fun regular(): Font = regularFont

        /** The font now in use: customFont. */
        fun current(): Font = customFont
    }

}
