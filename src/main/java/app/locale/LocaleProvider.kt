package app.locale

/**
 * Gives the ISO 639-1 code of the language the app speaks.
 */
interface LocaleProvider {
    val languageCode: String
}
