package testing

import android.view.inputmethod.EditorInfo
import android.widget.EditText

/** What a soft keyboard's action key does in [input]: the field's action, or a new line where the field asks for none (a multi-line field). */
fun pressKeyboardAction(input: EditText) {
    val info = EditorInfo()
    val keyboard = input.onCreateInputConnection(info)!!
    if (info.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION != 0) keyboard.commitText("\n", 1)
    else keyboard.performEditorAction(info.imeOptions and EditorInfo.IME_MASK_ACTION)
}
