package mvi

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

/**
 * The activity a view's context stands for, found through the context wrappers, or null when the
 * view is not inside one.
 */
val View.activity: Activity?
    get() {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
