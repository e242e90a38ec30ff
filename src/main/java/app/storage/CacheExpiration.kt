/*
 * Tracks when preference keys were written and deletes a key only once its recorded age exceeds a
 * limit. touch stores the current time under the key plus "_timestamp"; remove compares that time
 * with timestampFunc and deletes the value, leaving the timestamp entry in place.
 */
package app.storage

import app.preferences2.PreferenceStore

abstract class CacheExpiration {
    abstract fun remove(key: String)
    abstract fun touch(key: String)

    class PreferencesCacheExpiration(private val preferences: PreferenceStore,
                                     private val timestampFunc: () -> Long,
                                     private val expiration: Long) : CacheExpiration() {

        companion object {}

        override fun remove(key: String) {
            val timestamp = preferences.getLong(timestampKey(key))
            if (isExpired(timestamp)) {
                preferences.remove(key)
            }
        }

        private fun isExpired(timestamp: Long): Boolean {
            val age = currentTime() - timestamp
            // Strictly greater, so a key exactly expiration old is kept.
            return age > expiration
        }

        private fun timestampKey(key: String): String {
            return "${key}_timestamp"
        }

        private fun currentTime(): Long {
            return timestampFunc.invoke()
        }

        override fun touch(key: String) {
            preferences.putLong(timestampKey(key), currentTime())
        }

    }


}
