/*
 * Stores the sticker pack list as one serialized string in a preference store, under one fixed
 * key. Each change reads the whole list, edits it in memory, and writes the whole list back. Parse
 * and serialize failures are logged and then ignored. A failed read returns an empty list, and a
 * failed serialization skips the write.
 */
package app.stickers.cache

import app.json2.Parser
import app.json2.Serializer
import app.preferences2.PreferenceStore
import app.alerts.model.Event as StickerPack
import cache.ListCache
import logging.DelegatingLogger

class StickerPackCache(private val preferences: PreferenceStore,
                       private val parser: Parser<List<StickerPack>>,
                       private val serialiser: Serializer<List<StickerPack>>) : ListCache<StickerPack> {

    private val cacheKey = "StickerPacks.Cache"

    private fun readCache(): List<StickerPack> {
        return try {
            // A missing key falls back to an empty list literal, so a first load yields no packs
            // instead of an error.
            val data = preferences.getString(cacheKey) ?: "[]"
            parser.parse(data)
        } catch (ex: Throwable) {
            // The raw value is fetched again here because data is not in scope inside the catch.
            DelegatingLogger.instance.logError("Unable to load sticker packs from cache for key $cacheKey Data for key: ${preferences.getString(cacheKey)} ${ex.message}")
            listOf()
        }
    }

    private fun writeCache(data: List<StickerPack>) {
        try {
            val serialisedData = serialiser.serialize(data)
            preferences.putString(cacheKey, serialisedData)
        } catch (ex: Throwable) {
            DelegatingLogger.instance.logError("Unable to write sticker packs to cache ${data.map { it.id }} ${ex.message}")
        }
    }

    override fun remove(identifier: String) {
        // This drops every entry with the matching id, so duplicates are removed together. An
        // unknown id rewrites the list unchanged.
        val updated = readCache().filterNot { it.id == identifier }
        writeCache(updated)
    }

    override fun writeAll(list: List<StickerPack>) {
        try {
            val serialisedData = serialiser.serialize(list)
            preferences.putString(cacheKey, serialisedData)
        } catch (ex: Throwable) {
            DelegatingLogger.instance.logError("Unable to parse sticker pack list: $list ${ex.message}")
        }
    }

    fun add(data: StickerPack) {
        // This appends without checking ids, so adding the same pack twice stores it twice.
        val updated = readCache() + data
        try {
            val serialisedData = serialiser.serialize(updated)
            preferences.putString(cacheKey, serialisedData)
        } catch (ex: Throwable) {
            DelegatingLogger.instance.logError("Unable to serialise sticker pack list: $updated ${ex.message}")
        }
    }

    override fun load(): List<StickerPack> {
        return readCache()
    }

    /**
     * Because this delegates to add, write appends and never replaces an entry.
     */
    override fun write(data: StickerPack) {
        add(data)
    }
}
