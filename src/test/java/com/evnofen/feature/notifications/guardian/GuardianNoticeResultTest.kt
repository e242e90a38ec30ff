package com.evnofen.feature.notifications.guardian

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import backend.BackendRule
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The guardian notice, as the app builds it: a confirmed email closes it with the success its callers' contract reads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class GuardianNoticeResultTest {
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    @Test
    fun aConfirmedEmailClosesTheNoticeWithSuccess() {
        val notice = Robolectric.buildActivity(GuardianNoticeActivity::class.java).setup().get()
        // The email box stands above the send button, not behind it.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(notice.findViewById<View>(R.id.emailInput).bottom <= notice.findViewById<View>(R.id.tertiaryButton).top)
        notice.onEmailSubmit("mum@example.com")
        val confirmation = shadowOf(notice).nextStartedActivityForResult
        shadowOf(notice).receiveResult(confirmation.intent, Activity.RESULT_OK, Intent().putExtra("SUBMIT_SUCCESS_2", true))

        assertTrue(notice.isFinishing)
        assertTrue(GuardianNoticeContract().parseResult(shadowOf(notice).resultCode, shadowOf(notice).resultIntent))
    }
}
