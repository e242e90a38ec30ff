/*
 * Stores one Long under a fixed key in a PreferenceStore; write forwards to setValue, and clear
 * removes that key.
 */
package app.prefs2

import app.preferences2.PreferenceStore

class PreferenceLong(private val preferences: PreferenceStore, private val key: String)
    : LongPreference {

    override fun load(): Long {
        // 0 is the fallback passed to the store.
        return preferences.getLong(key, 0)
    }

    fun setValue(item: Long) {
        preferences.putLong(key, item)
    }

    override fun clear() = preferences.remove(key)

    override fun write(value: Long) {
        setValue(value)
    }

}
