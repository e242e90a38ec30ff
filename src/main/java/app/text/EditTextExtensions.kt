/*
 * Switches an EditText between hidden and shown password input, saving the cursor and typeface
 * first because changing the input type can reset them.
 */
package app.text

import android.graphics.Typeface
import android.text.InputType
import android.widget.EditText

fun EditText.setPasswordHidden(hidden: Boolean) {
    val cursorPosition: Int = this.selectionEnd
    val savedTypeface: Typeface? = this.typeface
    if (hidden) {
        this.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    } else {
        this.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
    }
    this.typeface = savedTypeface
    this.setSelection(cursorPosition)
}
