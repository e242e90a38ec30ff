/*
 * Supplies the English language code to any code that takes a LocaleProvider.
 */
package app.locale

class EnglishLocale : LocaleProvider {
    override val languageCode = "en"
}
