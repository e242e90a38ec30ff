/*
 * Hides and shows the soft keyboard of an activity through InputMethodManager, and passes keyboard
 * visibility changes on to an optional listener. The content view's window token is read once, at
 * construction; dismiss and show use it, while requestFocus uses the token of the focused view.
 * The visibility callback registered in init is forwarded as zoom-listener calls.
 */
package app.mvi

import android.app.Activity
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.focus.FocusablePopup
import keyboard.setMaterialKeyboardListener

class KeyboardController(
    private val activity: Activity,
) : FocusablePopup<View> {

    var listener: FocusablePopup.ZoomListener? = null
    /**
     * Null if the content view is not yet attached to a window; then dismiss returns false and
     * show does nothing.
     */
    private val windowToken: IBinder? = activity.findViewById<View>(android.R.id.content).windowToken
    private val inputMethodManager: InputMethodManager = activity.getSystemService(
        Activity.INPUT_METHOD_SERVICE,
    ) as InputMethodManager

    init {
        try {
            // A NullPointerException during registration is swallowed, so the controller still
            // works, just without visibility callbacks.
            activity.setMaterialKeyboardListener { isVisible ->
                dispatchKeyboardVisibility(isVisible)
            }
        } catch (exception: NullPointerException) {
            // a failed registration is ignored
        }
    }

    /**
     * Calls [ZoomListener] internally
     */
    private fun dispatchKeyboardVisibility(isVisible: Boolean) {
        // Shown maps to onVerticalChange and hidden to onHorizontalChange, both with 0F; a
        // listener set after a change misses it.
        if (isVisible) {
            listener?.onVerticalChange(0F)
        } else {
            listener?.onHorizontalChange(0F)
        }
    }

    override fun requestFocus(focus: View): Boolean {
        // Falls back to the passed view when nothing has focus; the keyboard is hidden, yet the
        // result is always false.
        val currentFocus = activity.currentFocus ?: focus
        inputMethodManager.hideSoftInputFromWindow(
            currentFocus.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS,
        )
        return false
    }

    override fun dismiss(): Boolean {
        return if (windowToken != null) {
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        } else {
            false
        }
    }

    override fun show() {
        // Nothing is toggled while the input method is already accepting text.
        if (inputMethodManager.isAcceptingText) return
        if (windowToken != null) {
            inputMethodManager.toggleSoftInputFromWindow(
                windowToken,
                InputMethodManager.SHOW_IMPLICIT,
                0,
            )
        }
    }
}
