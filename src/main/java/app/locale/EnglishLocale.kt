package app.locale

/**
 * Locale module that reports the ISO 639-1 code for English.
 */
class EnglishLocale : AppModule2 {
    override val languageCode = "en"
}
