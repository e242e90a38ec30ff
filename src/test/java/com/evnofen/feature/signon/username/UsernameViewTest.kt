/*
 * Checks UsernameView by rendering create-step states into a view that is inflated and wired as
 * its owner would, then reading visibility, enablement and field state. A recording interactor
 * keeps each submitted username, and its other callbacks do nothing. setupSuggestions runs after
 * the interactor is set. The first test drives the suggestions adapter by hand, since the
 * RecyclerView is never measured or laid out here and so has no child views to tap.
 */
package com.evnofen.feature.signon.username

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.mvi.inflateLayout
import app.state2.UsernameState
import app.state2.UsernameStatus
import app.state2.UsernameStep
import app.viewstate.ValidatedFieldViewState
import com.evnofen.common.views.views.text.edit.ValidatedEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.R

@RunWith(RobolectricTestRunner::class)
class UsernameViewTest {

    /**
     * Usernames passed to submitUsername, in order.
     */
    private val submitted = mutableListOf<String>()

    // Built the way AbstractUsernameActivity builds it: the owner inflates the layout.
    private val view = UsernameView(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat_Light)
    ).apply {
        inflateLayout(R.layout.view_username)
        interactor = object : UsernameView.Interactor {
            override fun submitUsername(username: String) { submitted += username }
            override fun generateUsername() = Unit
            override fun handleFocusLost() = false
            override fun openUrl(url: String) = Unit
            override fun onUsernameChanged(username: String) = Unit
        }
        setupSuggestions()
    }

    private val input get() = view.findViewById<ValidatedEditText>(R.id.username_input)
    private val suggestions get() = view.findViewById<RecyclerView>(R.id.username_suggestions)

    /**
     * Builds a CreateUsername-step state. Suggestions default to an empty list, so only the
     * duplicate case passes any.
     */
    private fun create(output: UsernameStatus, input: String, suggestions: List<String> = emptyList()) =
        ValidatedFieldViewState.Create(UsernameState(UsernameStep.CreateUsername, input = input, output = output, suggestions = suggestions))

    @Test
    fun aTakenNameShowsTheSuggestionsAndATapPutsOneInTheField() {
        // A DUPLICATED status with two suggestions: the suggestions list and the error text are
        // expected visible, and the submit button disabled.
        view.render(create(UsernameStatus.DUPLICATED, "sam", listOf("sam_1", "sam_2")))

        assertEquals(View.VISIBLE, suggestions.visibility)
        assertEquals(View.VISIBLE, view.findViewById<TextView>(R.id.username_error_text).visibility)
        assertFalse(view.findViewById<Button>(R.id.username_submit_button).isEnabled)

        val adapter = suggestions.adapter!!
        assertEquals(2, adapter.itemCount)
        // A holder is created against a plain FrameLayout parent and bound to position 1, the
        // second suggestion. Clicking its item view is expected to copy "sam_2" into the input
        // field.
        val holder = adapter.createViewHolder(FrameLayout(view.context), 0)
        adapter.bindViewHolder(holder, 1)
        holder.itemView.performClick()
        assertEquals("sam_2", input.text.toString())
    }

    @Test
    fun aValidNameIsSubmittedFromTheButton() {
        // Both the field and the rendered state hold "sam_2", so the submitted name matches
        // whichever of the two the view reads.
        input.setText("sam_2")
        view.render(create(UsernameStatus.VALID, "sam_2"))

        assertEquals(ValidatedEditText.ValidationState.Valid, input.validationState)
        view.findViewById<Button>(R.id.username_submit_button).performClick()
        assertEquals(listOf("sam_2"), submitted)
    }
}
