/*
 * Process-wide singleton that returns a sticker from an in-memory LRU cache when a fresh entry
 * exists, and otherwise downloads it. Keys are the pack name and sticker id with whitespace
 * stripped. Expired entries are removed at lookup.
 */
package app.sticker.cache

import android.content.Context
import android.util.LruCache
import app.alerts.model.Attachment
import com.google.common.cache.CacheBuilder
import com.jalromex.popjam.server.requests.stickers.GifDownloader
import com.google.common.base.CharMatcher
import java.util.Optional

/**
 * A cache for stickers so that we don't have to download them continuously.
 */
enum class StickerCache {
	INSTANCE;

	private val cache = CacheBuilder.newBuilder()
		.maximumWeight(calculateMaxSize(2).toLong())
		.weigher<String, DownloadResult> { _, value -> value.size.toInt() }
		.removalListener<String, DownloadResult> { notification ->
			notification.value!!.release()
		}.softValues()
		.build<String, DownloadResult>()

	/**
	 * Capacity is 2% of the maximum heap, in the entries' size units; a 256 MiB heap gives about
	 * 5.1 MiB.
	 */
	private val memoryCache = MemoryCache(calculateMaxSize(2))

	/**
	 * Clears the sticker cache.
	 */
	fun clearCache() {
		cache.invalidateAll()
		cache.cleanUp()
		memoryCache.evictAll()
	}

	suspend fun downloadSticker(context: Context, sticker: Attachment): DownloadResult? {
		// Giphy stickers use the Giphy download path and all others use the plain download. In
		// both cases an unexpired cached entry wins.
		return if (sticker.stickerPackName == "Giphy") {
			val entry = findEntry(sticker.stickerPackName, sticker.stickerId)
			if (entry == null) GifDownloader(context, sticker).downloadGiphy() else entry
		} else {
			val entry = findEntry(sticker.stickerPackName, sticker.stickerId)
			if (entry == null) GifDownloader(context, sticker).download() else entry
		}
	}

	private fun findEntry(packName: String, stickerId: String): DownloadResult? {
		val key = buildKey(packName, stickerId)
		val entry = Optional.ofNullable(memoryCache[key])
		if (entry.isPresent && !entry.get().isExpired) {
			return entry.get()
		}
		// Reached when the entry is missing or expired; an expired entry is removed so that it
		// frees its space.
		memoryCache.remove(key)
		return null
	}

	private fun buildKey(packName: String, stickerId: String): String {
		// For example, pack "My Pack" with id "12 3" gives the key "MyPack123".
		return CharMatcher.whitespace().removeFrom(packName + stickerId)
	}

	private fun calculateMaxSize(availableMemoryPercent: Int): Int {
		// Values outside the open range 0 to 100 make require throw IllegalArgumentException.
		require(availableMemoryPercent > 0 && availableMemoryPercent < 100) { "availableMemoryPercent must be in range (0 < % < 100)" }
		return (Runtime.getRuntime().maxMemory() * (availableMemoryPercent / 100.0f)).toInt()
	}

	class MemoryCache(maxSize: Int) : LruCache<String, DownloadResult>(maxSize) {
		override fun sizeOf(key: String?, value: DownloadResult): Int {
			return value.size.toInt()
		}

		override fun entryRemoved(evicted: Boolean, key: String?, oldValue: DownloadResult, newValue: DownloadResult?) {
			super.entryRemoved(evicted, key, oldValue, newValue)
		}
	}

	companion object {
		@JvmStatic
		fun getInstance(): StickerCache = INSTANCE
	}
}
