/*
 * Attaches a KeyboardController to a real Robolectric activity and dispatches keyboard (IME)
 * window insets to its content view, first shown and then hidden. A ZoomListener records the
 * resulting calls as text. The test checks which callback each change reaches and in what order.
 */
package app.mvi

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.focus.FocusablePopup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyboardControllerTest {

    @Test
    fun theKeyboardShowingAndHidingReachTheListenerAsVerticalAndHorizontalChanges() {
        // setup() takes the activity through its lifecycle, so its content view is attached.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val changes = mutableListOf<String>()
        // The controller is held only through the listener it is given.
        KeyboardController(activity).listener = object : FocusablePopup.ZoomListener {
            override fun onHorizontalChange(delta: Float) { changes += "horizontal $delta" }
            override fun onVerticalChange(delta: Float) { changes += "vertical $delta" }
        }
        val content = activity.findViewById<View>(android.R.id.content)

        // One inset dispatch marks the IME as visible and the next marks it as hidden.
        for (shown in listOf(true, false)) {
            ViewCompat.dispatchApplyWindowInsets(
                content,
                WindowInsetsCompat.Builder().setVisible(WindowInsetsCompat.Type.ime(), shown).build(),
            )
        }

        // The insets carry only visibility and no size, and each change arrives with a delta of
        // 0.0. Showing reaches onVerticalChange, and hiding reaches onHorizontalChange.
        assertEquals(listOf("vertical 0.0", "horizontal 0.0"), changes)
    }
}
