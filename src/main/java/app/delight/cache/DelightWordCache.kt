/*
 * Keeps a list of DelightWord values as one serialized string under a single preference key, so
 * every operation reads or rewrites the whole list. Reads go through readCache, which parses the
 * stored string and falls back to an empty list when parsing fails. Adding appends to the loaded
 * list and re-serializes it, and removing filters by id and writes back the rest. Serializer or
 * parser failures are caught, logged and swallowed, so on a failed write the previously stored
 * string stays in place.
 */
package app.delight.cache

import app.alerts.model.DelightWord
import app.json2.Parser
import app.json2.Serializer
import app.preferences2.PreferenceStore
import cache.ListCache
import logging.DelegatingLogger

class DelightWordCache(
    private val preferences: PreferenceStore,
    private val parser: Parser<List<DelightWord>>,
    private val serializer: Serializer<List<DelightWord>>
) : ListCache<DelightWord> {
    /**
     * Every read and write shares this one key, so the whole list lives in a single stored value.
     */
    private val cacheKey: String = "PelneTro.Cache"

    override fun load(): List<DelightWord> {
        return readCache()
    }

    override fun write(data: DelightWord) {
        addWord(data)
    }

    override fun writeAll(data: List<DelightWord>) {
        try {
            val serializedWords = serializer.serialize(data)
            preferences.putString(cacheKey, serializedWords)
        } catch (error: Throwable) {
            DelegatingLogger.logError("Unable to parse delight words list: $data ${error.message}")
        }
    }

    override fun remove(identifier: String) {
        val currentData = readCache()
        // Example: stored ids [a, b, a] with identifier a leaves [b], since every match is
        // dropped; an unknown id rewrites the list unchanged.
        val updatedState = currentData.filterNot { it.id ==  identifier}
        writeCache(updatedState)
    }

    private fun readCache(): List<DelightWord> {
        return try {
            val serializedWords = preferences.getString(cacheKey)
            // A missing value is parsed as an empty JSON array instead of being treated as an
            // error.
            parser.parse(serializedWords ?: "[]")
        } catch (error: Throwable) {
            DelegatingLogger
                .logError("Unable to load delight word from cache for key $cacheKey Data for key: ${preferences.getString(cacheKey)} ${error.message}")
            // Unreadable data yields an empty list, so a later addWord or remove writes a list
            // built from nothing and replaces the stored string.
            emptyList()
        }
    }

    private fun writeCache(data: List<DelightWord>) {
        try {
            val serializedState = serializer.serialize(data)
            preferences.putString(cacheKey, serializedState)
        } catch (error: Throwable) {
            DelegatingLogger
                .logError("Unable to write sticker packs to cache ${data.map { it.id }} ${error.message}")
        }
    }

    fun addWord(data: DelightWord) {
        // Nothing is deduplicated: with [a, b] stored, adding b gives [a, b, b].
        val updatedWords = load() + data
        try {
            val serializedWords = serializer.serialize(updatedWords)
            preferences.putString(cacheKey, serializedWords)
        } catch (error: Throwable) {
            DelegatingLogger.logError("Unable to parse delight words list: $updatedWords ${error.message}")
        }
    }
}
