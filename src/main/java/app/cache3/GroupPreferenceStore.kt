/*
 * Keeps one Feed value as a serialized string under a single fixed key in a PreferenceStore: write
 * serializes and stores it, load parses it back, and clear removes it.
 */
package app.cache3

import app.alerts.model.Feed
import app.json2.Parser
import app.json2.Serializer
import app.preferences2.PreferenceStore

/**
 * A [SingleCache] that stores [Feed] values in a [PreferenceStore].
 */
class GroupPreferenceStore(
    private val preferences: PreferenceStore,
    private val parser: Parser<Feed>,
    private val serializer: Serializer<Feed>,
    private val key: String
) : GroupStore {
    /**
     * Returns null when nothing is stored or when parsing throws. An unreadable string stays in
     * place until write or clear replaces or removes it.
     */
    override fun load(): Feed? {
        return preferences.getString(
            key,
            defaultValue = null
        )?.let { feed ->
            kotlin.runCatching {
                parser.parse(feed)
            }.getOrNull()
        }
    }

    override fun write(data: Feed) {
        preferences.putString(
            key,
            value = serializer.serialize(data)
        )
    }

    override fun clear() = preferences.remove(key)
}
