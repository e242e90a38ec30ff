package backpress

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

/**
 * Back presses go to onBack while shouldHandle says so; otherwise back does what it would do
 * without this helper.
 */
object BackPressHelper {
    fun register(activity: ComponentActivity, shouldHandle: () -> Boolean, onBack: () -> Unit) {
        activity.onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (shouldHandle()) {
                    onBack()
                } else {
                    isEnabled = false
                    activity.onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
    }
}
