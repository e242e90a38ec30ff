package app.feed.model

import fonts.Font
import text.HashtagExtractor

interface Fonts {
    /**
     * All five fonts are created when the companion is first accessed. customFont can be
     * reassigned for every user of Fonts.
     */
    companion object {
        val regularFont: Font = Font.factory.create(HashtagExtractor.getPatterns.getMentionRegex())
        val mediumFont: Font = Font.factory.create(HashtagExtractor.getPatterns.getPathRegex())
        val boldFont: Font = Font.factory.create(HashtagExtractor.getPatterns.getSlashWordRegex())
        val semiBoldFont: Font = Font.factory.create(HashtagExtractor.getPatterns.getHashtagRegex())

        var customFont: Font = Font.factory.create(HashtagExtractor.getPatterns.getEmptyRegex())
    }

}
