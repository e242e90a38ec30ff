/*
 * Persists one nullable Long under a single preference key. Writing null and clear both remove the
 * key.
 */
package app.settings3

import app.preferences2.PreferenceStore

class PreferenceLongStore(
    private val preferences: PreferenceStore,
    private val key: String
) : LongStore {
    override fun load() = preferences.getLongOrNull(key)
    override fun write(data: Long?) = if (data == null) preferences.remove(key) else preferences.putLong(key, data)
    override fun clear() = preferences.remove(key)
}
