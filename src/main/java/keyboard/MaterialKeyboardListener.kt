package keyboard

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Calls [listener] with whether the soft keyboard is shown, each time the window insets of the
 * activity's content change.
 */
fun Activity.setMaterialKeyboardListener(listener: (Boolean) -> Unit) {
    val content = findViewById<View>(android.R.id.content)
    ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
        listener(insets.isVisible(WindowInsetsCompat.Type.ime()))
        ViewCompat.onApplyWindowInsets(view, insets)
    }
}
