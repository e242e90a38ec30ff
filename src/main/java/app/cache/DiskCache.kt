/*
 * Stores cache entries as file pairs in a directory and hands size-limited bookkeeping to an
 * LruCache bounded by maxSize. Each caller key is hashed to a SHA-256 hex string before it reaches
 * the LruCache. Every entry holds two files, metadata at index 0 and data at index 1. The private
 * snapshot and editor classes wrap the LruCache handles, map those indexes to paths, and convert
 * into each other.
 */
package app.cache

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

/** A [Cache] based on a directory on the file system. */
class DiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    cleanupDispatcher: CoroutineDispatcher,
) : Cache {

    companion object {
        private const val ENTRY_METADATA = 0
        private const val ENTRY_DATA = 1
    }

    /**
     * A valueCount of 2 gives each entry exactly the metadata and data slots indexed by the
     * constants above.
     */
    private val lruCache = LruCache(
        fileSystem = fileSystem,
        directory = directory,
        cleanupDispatcher = cleanupDispatcher,
        maxSize = maxSize,
        appVersion = 1,
        valueCount = 2
    )

    /** Returns a `String` which is safe to use as a cache key for the provided [key]. */
    private fun hashKey(key: String): String = key.encodeUtf8().sha256().hex()

    /**
     * Returns null when the LruCache offers no editor for the hashed key.
     */
    override fun edit(key: String): Cache.Editor? = lruCache.edit(hashKey(key))?.let(::CacheEditor)

    override fun get(key: String): Cache.Snapshot? = lruCache[hashKey(key)]?.let(::CacheSnapshot)

    private class CacheSnapshot(
        private val snapshot: LruCache.Snapshot,
    ) : Cache.Snapshot {

        override val metadata: Path get() = snapshot.getSource(ENTRY_METADATA)
        override val data: Path get() = snapshot.getSource(ENTRY_DATA)

        override fun edit(): Cache.Editor? = snapshot.edit()?.let(::CacheEditor)

        override fun close() = snapshot.close()
    }

    private class CacheEditor(
        private val editor: LruCache.Editor,
    ) : Cache.Editor {

        override val metadata: Path get() = editor.newSource(ENTRY_METADATA)
        override val data: Path get() = editor.newSource(ENTRY_DATA)

        override fun commit() = editor.commit()

        override fun snapshot(): Cache.Snapshot? = editor.snapshot()?.let(::CacheSnapshot)
    }
}
