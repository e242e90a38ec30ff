package app.core

import android.content.Intent

/** Launch flags the router puts on screen intents. */
object IntentFlags {
    /** Starts the screen in a new task, clearing the screens above it when it is already there. */
    @JvmStatic
    fun setNewTaskClearTop(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    /** Reuses the screen when it is already on top. */
    @JvmStatic
    fun setSingleTop(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
}
