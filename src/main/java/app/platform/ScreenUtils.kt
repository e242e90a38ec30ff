package app.platform

import android.content.Context

/**
 * Reads screen metrics from the system's resources.
 */
class ScreenUtils {

    /** The status bar's height in pixels, 0 where the system names none. */
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    fun statusBarHeight(context: Context): Int = getStatusBarHeight(context)
}
