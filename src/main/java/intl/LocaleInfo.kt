package intl

import java.util.Locale

/**
 * The locale the event cards format their times in, as a BCP 47 language tag (e.g. "en-US").
 */
data class LocaleInfo(val languageTag: String) {
    companion object {
        /** The device's current default locale. */
        fun current(): LocaleInfo = LocaleInfo(Locale.getDefault().toLanguageTag())
    }
}
