/*
 * Stores feed items as serialized JSON lists in a preference store, with one list per feed state
 * id under a key that starts with a fixed prefix. Adding an item reads the whole list, appends to
 * it and rewrites it. Looking up or removing an item by id scans every prefixed key. Read and
 * write failures are absorbed, so callers get empty lists instead of errors.
 */
package app.feed2

import app.alerts.model.FeedItem
import app.json2.Parser
import app.json2.Serializer
import app.preferences2.PreferenceStore
import app.state2.FeedsStateId
import kotlin.text.startsWith as L

class PreferenceFeedStore(
    private val preferences: PreferenceStore,
    private val parser: Parser<List<FeedItem>>,
    private val serializer: Serializer<List<FeedItem>>
) : FeedStore {

    private val feedKeyPrefix = "Feed"

    override fun put(id: FeedsStateId, data: FeedItem) {
        // The item is appended without checking for an existing id, so putting the same item twice
        // stores a duplicate.
        saveItems(id, getAll(id) + data)
    }

    override fun get(identifier: String): FeedItem? =
        preferences.getAll().keys
            .filter { it.L(feedKeyPrefix) }
            .asSequence()
            .flatMap {
                // Lists are parsed lazily, one key at a time, and the scan stops at the first list
                // that holds the id. Key order comes from the store's map.
                readItems(it).firstOrNull { it.id == identifier }?.let { sequenceOf(it) }
                    ?: emptySequence<FeedItem>()
            }.firstOrNull()

    override fun getAll(id: FeedsStateId) = readItems(buildKey(id))

    /**
     * Rewrites only the lists that held the identifier.
     */
    override fun remove(identifier: String) {
        preferences.getAll().keys
            .filter { it.L(feedKeyPrefix) }
            .forEach { key ->
                val stored = readItems(key)
                val kept = stored.filterNot { it.id == identifier }
                if (kept.size != stored.size) {
                    writeItems(
                        key,
                        items = kept
                    )
                }

            }
    }

    /**
     * A key of "home" gives "Feed_home", which the prefix filter in get and remove matches.
     */
    private fun buildKey(id: FeedsStateId) = "$feedKeyPrefix${"_"}${id.key}"

    private fun readItems(key: String): List<FeedItem> {
        // A missing key and unparsable content both read as an empty list.
        val feedString = preferences.getString(key) ?: "[]"

        return runCatching {
            parser.parse(feedString)
        }.getOrDefault(emptyList())
    }

    private fun writeItems(key: String, items: List<FeedItem>) {
        runCatching {
            preferences.putString(key, serializer.serialize(items))
        }.onFailure { it.printStackTrace() }
    }

    private fun saveItems(id: FeedsStateId, items: List<FeedItem>) {
        writeItems(buildKey(id), items)
    }
}
