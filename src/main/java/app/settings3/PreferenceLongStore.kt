package app.settings3

import app.preferences2.PreferenceStore

/**
 * Reads and writes a single Long under one fixed preference key.
 */
class PreferenceLongStore(
    private val preferences: PreferenceStore,
    private val key: String
) : LongStore {
    override fun load() = preferences.getLongOrNull(key)
    override fun write(v: Long?) = if (v == null) preferences.remove(key) else preferences.putLong(key, v)
    override fun clear() = preferences.remove(key)
}
