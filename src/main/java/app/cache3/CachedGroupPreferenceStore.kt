/*
 * Keeps CachedGroup records as serialized strings in a PreferenceStore, one entry per key. put
 * serializes the record through the Serializer, get reads the string back and parses it, and
 * remove deletes the entry.
 */
package app.cache3

import app.json2.Parser
import app.json2.Serializer
import app.preferences2.PreferenceStore

/**
 * A [KeyValueCache] that stores [CachedGroup] values in a [PreferenceStore].
 */
class CachedGroupPreferenceStore(
    private val preferences: PreferenceStore,
    private val parser: Parser<CachedGroup>,
    private val serializer: Serializer<CachedGroup>
) : CachedGroupStore {

    /**
     * A missing key gives null, and so does a stored string the parser throws on. runCatching
     * turns that failure into null, so a corrupt entry reads as absent but stays stored until it
     * is overwritten or removed.
     */
    override fun get(key: String): CachedGroup? {
        return preferences.getString(
            key,
            defaultValue = null
        )?.let { cachedGroup ->
            kotlin.runCatching {
                parser.parse(cachedGroup)
            }.getOrNull()
        }
    }

    override fun put(key: String, value: CachedGroup) {
        preferences.putString(
            key = key,
            value = serializer.serialize(value)
        )
    }

    override fun remove(key: String) {
        preferences.remove(key)
    }

}
