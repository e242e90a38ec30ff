/*
 * Writes messages to Android Logcat under fixed tags, using info level for log and error level for
 * logError.
 */
package logging

import android.util.Log

class LogcatLogger : Logger {
    
    fun logError(s: String?) {
        Log.e("MLogger Error", s ?: "")
    }

    override fun log(message: String) {
        try {
            Log.i("MLogger", message)
        } catch (e: Throwable) {
            Log.e("MLogger", e.toString())
        }
    }

    companion object
}
