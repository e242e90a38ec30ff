/*
 * Serves string settings from a file that is resolved by name and parsed into a key-value map on
 * first access.
 */
package settings

import app.parsers.StringMapParser
import lookup.Resolver

class FileSettings(
	private val fileUtils: Resolver,
	private val fileName: String,
	private val parser: StringMapParser
) : SettingsReader {

	/**
	 * Lazy, so the file is resolved and parsed at most once. If resolve throws, the map stays null
	 * for the object's lifetime.
	 */
	private val settingsMap: Map<String, String>? by lazy { readFile()?.let(parser::parse) }

	private fun readFile(): String? {

		return try {
			fileUtils.resolve(fileName)
		} catch (e: Throwable) {
			null
		}
	}

	fun getMap(): Map<String, Any>? {
		return settingsMap
	}

	override fun getDouble(key: String, defaultValue: Double): Double {
		return defaultValue
	}

	override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
		return defaultValue
	}

	override fun getInt(key: String, defaultValue: Int): Int {
		return defaultValue
	}

	override fun getString(key: String, defaultValue: String?): String? {
		// A missing map, a missing key or a non-string value each fall back to defaultValue.
		return getMap()?.get(key) as? String ?: defaultValue
	}
}
