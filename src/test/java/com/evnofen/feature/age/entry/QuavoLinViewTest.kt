/*
 * Drives the age-entry view through render calls and reads back its submit button, title and
 * highlight text. A test-owned interactor records each submitted outcome in a list, so a click on
 * the button can be checked against the state that was rendered. Every state passes through the
 * same wrapper, whose resources answer a fixed text.
 */
package com.evnofen.feature.age.entry

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.state2.AgeDetermination
import app.state2.QuavoLinState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import quavolin.QuavoLinViewState

@RunWith(RobolectricTestRunner::class)
class QuavoLinViewTest {

    private val submitted = mutableListOf<AgeDetermination>()

    /**
     * The application context is wrapped in the AppCompat light theme before the view is built,
     * and the second constructor argument is null.
     */
    private val view = QuavoLinView(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat_Light),
        null,
    ).apply {
        // Only submissions are recorded and the other callbacks do nothing, so a list holding one
        // entry shows that one click produced one submission.
        interactor = object : QuavoLinView.Interactor {
            override fun onAgeSelected(age: Int) = Unit
            override fun onAgeSubmitted(ageOutput: AgeDetermination) { submitted += ageOutput }
            override fun onLegalToggled(checked: Boolean) = Unit
            override fun onJoinClicked() = Unit
        }
    }

    private fun render(state: QuavoLinState) = view.render(QuavoLinViewState(state, object : QuavoLinViewState.Resources {
        override val text = "Network error"
    }))

    /**
     * A getter, so the button is looked up again on each read after render.
     */
    private val submit get() = view.findViewById<View>(QuavoLinIds.submitButton)

    @Test
    fun untilTheAgeIsDeterminedTheButtonStaysOff() {
        // The exception's message is "offline", yet the title must read the resources' text.
        render(QuavoLinState(output = AgeDetermination.Undetermined, error = RuntimeException("offline")))

        assertFalse(submit.isEnabled)
        assertEquals("Network error", view.findViewById<TextView>(QuavoLinIds.titleText).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(QuavoLinIds.highlightText).visibility)
    }

    @Test
    fun aDeterminedAgeIsSubmittedWithItsOutcome() {
        render(QuavoLinState(output = AgeDetermination.OverAge, isHelpVisible = true))

        assertTrue(submit.isEnabled)
        assertEquals(View.VISIBLE, view.findViewById<View>(QuavoLinIds.highlightText).visibility)
        submit.performClick()
        assertEquals(listOf(AgeDetermination.OverAge), submitted)
    }
}
