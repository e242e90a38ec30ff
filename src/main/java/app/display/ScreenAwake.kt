/*
 * Keeps the screen on by setting or clearing FLAG_KEEP_SCREEN_ON on the window of the activity it
 * was given.
 */
package app.display

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import javax.inject.Inject

class ScreenAwake @Inject constructor(private val context: Context) : ScreenAwakeControl {

    /**
     * The cast runs at construction, so a Context that is not an Activity throws
     * ClassCastException.
     */
    private val activity = context as Activity

    override fun keepAwake() {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun allowSleep() {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
