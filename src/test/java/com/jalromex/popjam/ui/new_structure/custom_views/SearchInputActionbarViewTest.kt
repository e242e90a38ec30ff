/*
 * Builds the editable search bar with a listener that appends each callback to a list. Each test
 * then sets text or taps the close icon. It compares the list, the close icon's visibility and the
 * field's contents.
 */
package com.jalromex.popjam.ui.new_structure.custom_views

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.ComponentActivity
import com.jalromex.popjam.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import search.SearchListener

/**
 * The editable search bar reports the trimmed query, a cleared field, and a dismissed search; its
 * close icon clears text first and dismisses only an empty field.
 */
@RunWith(RobolectricTestRunner::class)
class SearchInputActionbarViewTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val heard = mutableListOf<String>()
    private val listener = object : SearchListener {
        override fun onSearchTextChanged(text: String) { heard += "text:$text" }
        override fun onSearchCleared() { heard += "cleared" }
        override fun onSearchDismissed() { heard += "dismissed" }
    }

    /**
     * The listener is set before any text, so every change the test makes is heard.
     */
    private fun bar() = SearchInputActionbarView(activity).also { it.setSearchListener(listener) }

    @Test
    fun typingReportsTrimmedTextAndShowsTheCloseIcon() {
        val bar = bar()
        bar.setText("  cats ")
        assertEquals(listOf("text:cats"), heard)
        assertEquals(View.VISIBLE, bar.findViewById<ImageView>(R.id.mCloseIcon).visibility)
        // The cursor sits at 7, the length of the untrimmed "  cats " (two spaces, four letters,
        // one space), while the listener got only cats.
        assertEquals(7, bar.findViewById<EditText>(R.id.mTextView).selectionStart)
    }

    @Test
    fun whitespaceOnlyCountsAsCleared() {
        val bar = bar()
        bar.setText("   ")
        assertEquals(listOf("cleared"), heard)
        // INVISIBLE rather than GONE, so the icon keeps its space in the bar.
        assertEquals(View.INVISIBLE, bar.findViewById<ImageView>(R.id.mCloseIcon).visibility)
    }

    @Test
    fun closeClearsTextFirstThenDismisses() {
        val bar = bar()
        bar.setText("cats")
        val close = bar.findViewById<ImageView>(R.id.mCloseIcon)
        close.performClick()
        assertEquals("", bar.findViewById<EditText>(R.id.mTextView).text.toString())
        assertEquals(listOf("text:cats", "cleared"), heard)
        // The field is empty now, so this second tap dismisses the search instead of clearing.
        close.performClick()
        assertEquals(listOf("text:cats", "cleared", "dismissed"), heard)
    }
}
