/*
 * Backs session start and pause timestamps with two separate stores and reads each value fresh on
 * every access.
 */
package app.session

import session2.PauseTimestampStore
import session2.StartTimestampStore

class CachedSessionTimestamps(
    private val startTimestampCache: StartTimestampStore,
    private val pauseTimestampCache: PauseTimestampStore
) : SessionTimestamps {


    override fun clearTimestamps() {
        startTimestampCache.clear()
        pauseTimestampCache.clear()
    }

    /**
     * A missing stored value reads as 0, so callers cannot tell an unset timestamp from a stored
     * 0.
     */
    override val startTimestamp: Long
        get() = startTimestampCache.load() ?: 0
    override val pauseTimestamp: Long
        get() = pauseTimestampCache.load() ?: 0


    override fun setStartTimestamp(timestamp: Long) {
        startTimestampCache.write(timestamp)
    }

    override fun setPauseTimestamp(timestamp: Long) {
        pauseTimestampCache.write(timestamp)
    }
}
