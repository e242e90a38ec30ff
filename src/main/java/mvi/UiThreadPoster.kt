package mvi

import android.os.Handler
import android.os.Looper

/**
 * Posts work to the UI (main) thread's queue; it runs after what is already queued there.
 */
object UiThreadPoster {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }
}
