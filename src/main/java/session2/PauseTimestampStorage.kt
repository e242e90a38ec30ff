/*
 * Persists one Long under a fixed preference key and serves SingleCache load, write and clear
 * through the PreferenceStore.
 */
package session2

import app.preferences2.PreferenceStore

internal class PauseTimestampStorage internal constructor(private val preferences: PreferenceStore) : PauseTimestampStore {
    internal companion object {
        private const val PAUSE_TIMESTAMP : String = "SESSION_PAUSE_TIMESTAMP"
    }
    override fun load() : Long {
        // With nothing stored, this returns 0, so a stored 0 cannot be told apart from absence.
        return preferences.getLong(PAUSE_TIMESTAMP, 0L)

    }
    fun saveTimestamp(value: Long) {
        preferences.putLong(PAUSE_TIMESTAMP, value)

    }

    override fun clear() {
        preferences.remove(PAUSE_TIMESTAMP)

    }

    override fun write(value : Long) {
        saveTimestamp(value)

    }
}
