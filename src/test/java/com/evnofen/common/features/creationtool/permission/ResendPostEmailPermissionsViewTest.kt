/*
 * Tests ResendPostEmailPermissionsView, which inflates its own resend, cancel and dismiss buttons
 * and sends their clicks to its interactor. Resend maps to onResend, while cancel and dismiss both
 * map to onClose. A second test inflates the screen's layout binding and checks that its
 * permissions view forwards clicks the same way.
 */
package com.evnofen.common.features.creationtool.permission

import android.view.ContextThemeWrapper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.jalromex.popjam.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResendPostEmailPermissionsViewTest {

    /**
     * Records interactor calls in click order. JUnit makes a new test instance for each test, so
     * each test starts with an empty list.
     */
    private val calls = mutableListOf<String>()

    // Built as resend_post_email_permissions builds it: the view inflates its own buttons.
    private val view = ResendPostEmailPermissionsView(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat_Light),
        null
    ).apply {
        interactor = object : ResendPostEmailPermissionsView.Interactor {
            override fun onClose() { calls += "close" }
            override fun onResend() { calls += "resend" }
        }
    }

    /**
     * Clicks a child of the directly built view by id.
     */
    private fun click(id: Int) = view.findViewById<View>(id).performClick()

    @Test
    fun resendAsksForTheEmailAgainWhileCancelAndDismissClose() {
        click(R.id.resend_button)
        click(R.id.cancel_button)
        click(R.id.dismiss_button)

        // Cancel and dismiss give the same onClose call, hence two "close" entries.
        assertEquals(listOf("resend", "close", "close"), calls)
    }

    @Test
    fun theScreenLayoutHoldsTheView() {
        // Inflates the real screen layout, so this test checks that it contains the view under the
        // id the binding exposes as permissions.
        val binding = app.binding.ResendPostEmailPermissionsBinding.inflate(
            android.view.LayoutInflater.from(view.context)
        )

        // Reuses the first view's recording interactor, so clicks in the inflated layout land in
        // the same calls list.
        binding.permissions.interactor = view.interactor
        binding.permissions.findViewById<View>(R.id.resend_button).performClick()
        assertEquals(listOf("resend"), calls)
    }
}
