/*
 * Key-value preference storage with typed getters that fall back to defaults, OrNull getters that
 * return null for absent keys, typed setters and removal by key.
 */
package app.preferences2

interface PreferenceStore {
    fun contains(key: String): Boolean

    fun getAll(): Map<String, *>

    fun getInt(key: String, defaultValue: Int = 0): Int

    fun getLong(key: String, defaultValue: Long = 0L): Long

    fun getLongOrNull(key: String): Long?

    fun getBooleanOrNull(key: String): Boolean?

    fun getString(key: String, defaultValue: String? = null): String?

    fun putBoolean(key: String, value: Boolean)

    fun putInt(key: String, value: Int)

    fun putLong(key: String, value: Long)

    fun putString(key: String, value: String)

    fun remove(key: String)
}
