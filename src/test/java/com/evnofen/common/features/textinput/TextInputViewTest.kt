/*
 * Renders TextInputView from InputViewState values, types into its edit text, taps the submit
 * icon, and checks what the interactor receives and what the view shows. The first render is the
 * Rejam variant and the second is the Chat variant with isSubmitting set. This lets one test cover
 * the character count, the submit path and the busy state.
 */
package com.evnofen.common.features.textinput

import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.state2.TextInputState
import app.viewstate.InputViewState
import common.ResourceIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The text input view shows what is left of the limit and hands the typed text to its interactor on submit. */
@RunWith(RobolectricTestRunner::class)
class TextInputViewTest {

    @Test
    fun submitHandsTheTypedTextOverAndCountShowsWhatIsLeft() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Built inside a set-up activity so that it can inflate its layout and receive clicks.
        val view = TextInputView(activity, null)
        val submitted = mutableListOf<String>()
        view.interactor = object : TextInputView.Interactor {
            override fun onTitleChanged(text: String?) {}
            override fun onDescriptionChanged(text: String?) {}
            override fun onTextChanged(text: String) {}
            override fun onSubmit(text: String) { submitted += text }
            override fun onClickClose() {}
        }

        // Rendering alone does not submit; the text is also typed into the edit text below, and
        // the submitted value is whatever the field holds.
        view.render(InputViewState.Rejam(TextInputState(input = "hello there")))
        view.findViewById<AppCompatEditText>(ResourceIds.text_input_edit_text).setText("hello there")
        view.findViewById<AppCompatImageView>(ResourceIds.text_input_submit_icon).performClick()

        assertEquals(listOf("hello there"), submitted)
        // "hello there" is 11 characters, so 39 left implies a limit of 50 for this Rejam state.
        assertEquals("39", view.findViewById<AppCompatTextView>(ResourceIds.text_input_char_count).text.toString())

        // While submitting, the spinner shows in place of the icon; an empty chat input can't be submitted.
        view.render(InputViewState.Chat(TextInputState(isSubmitting = true)))
        // With isSubmitting true the icon is gone and the spinner is visible; this Chat state has
        // an empty input, so the button is disabled as well.
        assertEquals(View.GONE, view.findViewById<View>(ResourceIds.text_input_submit_icon).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(ResourceIds.text_input_submit_spinner).visibility)
        assertFalse(view.findViewById<View>(ResourceIds.text_input_submit_button).isEnabled)
    }
}
