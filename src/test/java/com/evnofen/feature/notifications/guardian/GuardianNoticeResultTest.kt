package com.evnofen.feature.notifications.guardian

import android.app.Activity
import android.content.Intent
import backend.BackendRule
import com.jalromex.popjam.JCApp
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
        notice.onEmailSubmit("mum@example.com")
        val confirmation = shadowOf(notice).nextStartedActivityForResult
        shadowOf(notice).receiveResult(confirmation.intent, Activity.RESULT_OK, Intent().putExtra("SUBMIT_SUCCESS_2", true))

        assertTrue(notice.isFinishing)
        assertTrue(GuardianNoticeContract().parseResult(shadowOf(notice).resultCode, shadowOf(notice).resultIntent))
    }
}
