/*
 * Backs PreferenceStore with Android SharedPreferences. Reads go straight to the delegate. Each
 * write opens its own editor and calls apply, which updates memory at once and writes to disk
 * asynchronously.
 */
package app.preferences2

import android.content.SharedPreferences

class SharedPreferencesStore(private val preferences: SharedPreferences) : PreferenceStore {
    override fun contains(key: String): Boolean = preferences.contains(key)

    override fun getAll(): Map<String, *> = preferences.all

    override fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    override fun getLong(key: String, defaultValue: Long): Long =
        preferences.getLong(key, defaultValue)

    /**
     * Checking contains first tells a stored 0L apart from a missing key: an absent key gives
     * null, while a stored 0 gives 0.
     */
    override fun getLongOrNull(key: String): Long? = if (preferences.contains(key)) {
        preferences.getLong(key, 0L)
    } else {
        null
    }

    override fun getBooleanOrNull(key: String): Boolean? = if (preferences.contains(key)) {
        preferences.getBoolean(key, false)
    } else {
        null
    }

    override fun getString(key: String, defaultValue: String?): String? =
        preferences.getString(key, defaultValue)

    /**
     * Each call uses its own editor, so several puts in a row are applied separately rather than
     * batched.
     */
    override fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    override fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    override fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    override fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    override fun remove(key: String) = preferences.edit().remove(key).apply()
}
