/*
 * Typed key lookups for settings. Each call supplies a default, and string lookups allow null.
 */
package settings

interface SettingsReader {
	fun getDouble(key: String, defaultValue: Double): Double
	fun getBoolean(key: String, defaultValue: Boolean): Boolean
	fun getInt(key: String, defaultValue: Int): Int
	fun getString(key: String, defaultValue: String?): String?
}
