/*
 * Estimates whether more hardware bitmaps can be allocated by counting this process's open file
 * descriptors under /proc/self/fd, and treats fewer than 800 as room to spare. The answer is
 * cached between rechecks. The method is synchronized because the call counter, the timestamp and
 * the last result are shared mutable state.
 */
package app.imagepipeline

import android.os.SystemClock
import android.util.Log
import java.io.File

internal object FileDescriptorCounter {

    private const val TAG = "FileDescriptorCounter"
    private const val CHECK_COUNT = 30
    private const val CHECK_TTL_MS = 30000

    private val fdDirectory = File("/proc/self/fd")

    /**
     * Starts at CHECK_COUNT so the very first call counts descriptors.
     */
    private var checkCount = CHECK_COUNT
    private var lastCheckTime = SystemClock.uptimeMillis()
    private var lastResult = true

    // The descriptor count is read again only every CHECK_COUNT calls or after CHECK_TTL_MS.
    private fun shouldRecheck(): Boolean = checkCount++ >= CHECK_COUNT ||
        SystemClock.uptimeMillis() > lastCheckTime + CHECK_TTL_MS

    @Synchronized
    fun canAllocateBitmap(logger: ImageLogger?): Boolean {
        if (shouldRecheck()) {
            checkCount = 0
            lastCheckTime = SystemClock.uptimeMillis()
            val fdCount = fdDirectory.list().orEmpty().size
            lastResult = fdCount < 800
            if (!lastResult && logger != null && logger.level <= Log.WARN) {
                logger.log(TAG, Log.WARN, "Unable to allocate more hardware bitmaps. Number of used file descriptors: $fdCount", null)
            }
        }
        return lastResult
    }
}
