/*
 * Stores a ThemeMode under one preference key by its enum name and restores it by that name.
 */
package app.preferences

import app.preferences2.PreferenceStore
import app.state2.ThemeMode

class PreferenceValueStore(private val preferences: PreferenceStore, private val key: String) : ValueStore {
    /**
     * Returns null when the key is absent; a stored name that matches no ThemeMode makes valueOf
     * throw.
     */
    override fun load(): ThemeMode? = preferences.getString(key)?.let(ThemeMode::valueOf)

    override fun clear() = preferences.remove(key)

    override fun write(data: ThemeMode) {
        preferences.putString(key, data.name)
    }
}
