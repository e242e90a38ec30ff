/*
 * Base type for components that handle an Android Intent with its Context.
 */
package app.splash

import android.content.Context
import android.content.Intent

abstract class IntentHandler {
    abstract fun onReceive(context: Context, intent: Intent)
}
