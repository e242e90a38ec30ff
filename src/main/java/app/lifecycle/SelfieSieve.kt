/*
 * Clears the stored first-selfie alert flag through the app preferences and logs a warning-level
 * line confirming that the reset ran.
 */
package app.lifecycle

import android.content.Context
import android.util.Log
import app.core.Preferences as JCSharedPreferences

class SelfieSieve {
    fun resetHideFirstSelfieAlert(context: Context) {
        JCSharedPreferences.resetHideFirstSelfieAlert(context)
        Log.w("POPJAM-LEGACY", "[OK] JCSharedPreferences.resetHideFirstSelfieAlert(context)")
    }
}
