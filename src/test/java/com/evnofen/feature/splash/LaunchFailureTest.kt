package com.evnofen.feature.splash

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import backend.Backend
import backend.BackendRule
import com.evnofen.feature.groups.GroupsActivity
import com.evnofen.feature.initial.InitialActivity
import com.jalromex.popjam.JCApp
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next

/**
 * The launcher with a stored session that it can't use: the stand-in unreachable (the load-failed
 * screen, whose retry goes on once the stand-in answers again, and which offers the welcome screen
 * after three failed retries), or the session expired (the welcome screen).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class LaunchFailureTest {

    companion object {
        /** The stand-in's time; sessions last a day from it. */
        private var now = System.currentTimeMillis()
        @get:ClassRule @JvmStatic val server = BackendRule(Backend(clock = { now }))
    }

    /** The start makes the mode dark (SignedInStart.openSplash); it is put back. */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    @Test
    fun userLoadWithTheStandInDownOpensLoadFailedAndItsRetryGoesOnOnceItAnswers() {
        SignedInStart.signIn(server, "ann_down")
        val port = URI(server.backend.url).port
        server.backend.close()

        val failed = next(SignedInStart.openSplash(), InitialLoadFailedDialogActivity::class.java)

        server.backend.start(port)
        failed.findViewById<View>(SplashViewIds.firstViewId).performClick()
        next(failed, GroupsActivity::class.java)
    }

    @Test
    fun afterThreeFailedRetriesTheLoadFailedScreenOffersTheWelcomeScreen() {
        SignedInStart.signIn(server, "ann_gone")
        val port = URI(server.backend.url).port
        server.backend.close()
        try {
            val failed = next(SignedInStart.openSplash(), InitialLoadFailedDialogActivity::class.java)
            val retry = failed.findViewById<View>(SplashViewIds.firstViewId)
            val welcome = failed.findViewById<View>(SplashViewIds.thirdViewId)
            assertEquals(View.GONE, welcome.visibility)
            idleUntil {
                if (retry.visibility == View.VISIBLE) retry.performClick()
                welcome.visibility == View.VISIBLE
            }
            welcome.performClick()
            next(failed, InitialActivity::class.java)
        } finally {
            server.backend.start(port)
        }
    }

    @Test
    fun anExpiredSessionOpensTheWelcomeScreen() {
        // The session is made two days ago: its token's expiry (read by JwtSessionValidator) has passed.
        now = System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L
        try {
            SignedInStart.signIn(server, "ann_expired")
        } finally {
            now = System.currentTimeMillis()
        }
        next(SignedInStart.openSplash(), InitialActivity::class.java)
    }
}
