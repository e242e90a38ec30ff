/*
 * Stores values of any type as strings in preferences: put serializes with the serializer, and get
 * reads the string back and parses it, so both must agree on one format.
 */
package app.storage

import app.json2.Parser
import app.json2.Serializer
import app.preferences2.PreferenceStore

abstract class PreferenceCache<T> {
    abstract fun get(key: String): T?
    abstract fun put(key: String, data: T)

    class TypedPreferenceCache<T>(
        private val preferences: PreferenceStore,
        private val parser: Parser<T>,
        private val serializer: Serializer<T>
    ) : PreferenceCache<T>() {

        override fun get(key: String): T? {
            val data = preferences.getString(key)
            return if (data != null) {
                parser.parse(data)
            } else {
                // A missing key yields null without calling the parser.
                null
            }
        }

        override fun put(key: String, data: T) {
            preferences.putString(key, serializer.serialize(data))
        }

    }

}
