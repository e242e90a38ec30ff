/*
 * Keeps one Long in preferences under its own key, backing load, write and clear of a SingleCache.
 */
package session2

import app.preferences2.PreferenceStore

internal class StartTimestampStorage internal constructor(private val preferences: PreferenceStore) : StartTimestampStore {
    internal companion object {
        private const val START_TIMESTAMP : String = "SESSION_START_TIMESTAMP"
    }
    override fun load() : Long {
        // Defaults to 0 when the key is missing; after clear, load also gives 0.
        return preferences.getLong(START_TIMESTAMP, 0L)

    }
    fun saveTimestamp(value: Long) {
        preferences.putLong(START_TIMESTAMP, value)

    }

    override fun clear() {
        preferences.remove(START_TIMESTAMP)

    }

    override fun write(value : Long) {
        saveTimestamp(value)

    }
}
