/*
 * Keeps one Long under a fixed key in a PreferenceStore; load reads it with getLongOrNull, so it
 * can be null.
 */
package app.prefs

import app.preferences2.PreferenceStore

class PreferencesLongStore(
    private val preferences: PreferenceStore,
    private val key: String
) : LongPreference {

    override fun load() = preferences.getLongOrNull(key)

    override fun clear() = preferences.remove(key)

    override fun write(model: Long) {
        preferences.putLong(key, model)
    }
}
