/*
 * Keeps one integer under a fixed key in a PreferenceStore; load, write and clear all use that
 * key.
 */
package preferences

import app.preferences2.PreferenceStore

class PreferenceIntValue(
    private val preferences: PreferenceStore,
    private val key: String
) : IntPreference {
    override fun load(): Int {
        // A missing key loads as -1, the same as a stored -1.
        return preferences.getInt(key, -1)
    }

    override fun write(value: Int) {
        saveValue(value)
    }

    override fun clear() = preferences.remove(key)

    fun saveValue(value: Int) {
        val preferences = this.preferences
        preferences.putInt(this.key, value)
    }
}
