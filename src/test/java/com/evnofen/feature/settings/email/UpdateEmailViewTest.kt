/*
 * Binds UpdateEmailView directly with UpdateEmailViewState values that wrap a parent-type
 * EmailState, and watches its action button. Only submit is recorded; the other interactor calls
 * do nothing, and tryDismiss answers false. The InputStatus and the processing flag decide whether
 * the button is enabled or shown at all.
 */
package com.evnofen.feature.settings.email

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.state2.EmailState
import app.state2.EmailType
import app.state2.InputStatus
import app.viewstate.UpdateEmailViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Parent and update email screens: their form bound to the parent email state. */
@RunWith(RobolectricTestRunner::class)
class UpdateEmailViewTest {

    private val submitted = mutableListOf<String>()
    private val view = UpdateEmailView(ApplicationProvider.getApplicationContext(), null).apply {
        interactor = object : UpdateEmailView.Interactor {
            override fun submit(input: String) { submitted += input }
            override fun tryDismiss() = false
            override fun onInputChanged(input: String) = Unit
            override fun navigate() = Unit
        }
    }
    /**
     * Looked up on every access through the fully qualified resources.ViewIds, which is not
     * imported.
     */
    private val button: View get() = view.findViewById(resources.ViewIds.loginActionButton)

    @Test
    fun aValidEmailCanBeSubmittedAndAMalformedOneCannot() {
        // With VALID, the button is enabled, and a click submits the input held in the state.
        view.bindState(UpdateEmailViewState(EmailState(EmailType.ParentEmail, input = "mum@example.com", output = InputStatus.VALID)))
        assertTrue(button.isEnabled)
        button.performClick()
        assertEquals(listOf("mum@example.com"), submitted)

        // Rebinding with WRONG_FORMAT disables the button. It does not clear what was already
        // submitted.
        view.bindState(UpdateEmailViewState(EmailState(EmailType.ParentEmail, input = "mum@", output = InputStatus.WRONG_FORMAT)))
        assertFalse(button.isEnabled)
    }

    @Test
    fun theButtonHidesWhileTheEmailIsBeingSent() {
        // isProcessing hides the button even though the input is VALID, so processing outranks
        // validity here.
        view.bindState(UpdateEmailViewState(EmailState(EmailType.ParentEmail, input = "mum@example.com", output = InputStatus.VALID, isProcessing = true)))
        assertEquals(View.GONE, button.visibility)
    }
}
