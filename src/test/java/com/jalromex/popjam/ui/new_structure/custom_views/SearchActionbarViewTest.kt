/*
 * Builds the tag search bar inside a plain activity and reads back the label in its text view. The
 * tests check the starting label, text that is shown, the prompt for empty or null text, and where
 * a click listener fires.
 */
package com.jalromex.popjam.ui.new_structure.custom_views

import androidx.activity.ComponentActivity
import android.widget.TextView
import com.jalromex.popjam.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The tag search bar shows the text it is given; empty text brings back the describe-and-tag prompt; taps reach only the input area. */
@RunWith(RobolectricTestRunner::class)
class SearchActionbarViewTest {

    /**
     * A new activity is built for each test, because JUnit creates a fresh instance of the class
     * per test method.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun label(view: SearchActionbarView) = view.findViewById<TextView>(R.id.mTextView).text.toString()

    @Test
    fun startsWithTheSearchLabelAndShowsGivenText() {
        val view = SearchActionbarView(activity)
        assertEquals(activity.getString(R.string.search_tags_popjammers), label(view))

        view.setText("#cats")
        assertEquals("#cats", label(view))
    }

    @Test
    fun emptyOrNullTextShowsThePrompt() {
        val view = SearchActionbarView(activity)
        view.setText("#cats")
        view.setText("")
        assertEquals(activity.getString(R.string.tap_to_describe_and_tag), label(view))
        view.setText("#dogs")
        // Null is accepted and handled the same as the empty string above.
        view.setText(null)
        assertEquals(activity.getString(R.string.tap_to_describe_and_tag), label(view))
    }

    @Test
    fun clicksGoToTheInputArea() {
        val view = SearchActionbarView(activity)
        var clicks = 0
        view.setOnClickListener { clicks++ }
        // performClick returns true only when a listener ran, so this shows the bar's listener is
        // attached to the input area.
        assertTrue(view.findViewById<android.view.View>(R.id.mCaptionInput).performClick())
        assertEquals(1, clicks)
    }
}
