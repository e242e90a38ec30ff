/*
 * Drives the older web view screens under Robolectric. For the standard screen, a plain caller
 * activity calls start(), the intent it fired is taken from the caller's shadow, and the screen is
 * built from that intent. The WebView shadow then shows what was loaded and which client was
 * installed, and page callbacks such as a finished load are triggered by calling the client
 * directly. The full-screen screen is built straight from an intent carrying the URL extra, and
 * the rich-content entries it adds to Eventing are checked.
 */
package com.jalromex.popjam.ui.new_structure.activity.rich_content

import android.app.Activity
import android.content.Intent
import android.view.View
import app.core.IntentExtraKey
import backend.BackendRule
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import com.jalromex.popjam.server.requests.eventing.Eventing
import com.jalromex.popjam.ui.rich_content.AuthTokenWebViewClient
import com.jalromex.popjam.ui.rich_content.WebViewWithBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.SessionPrefs

/**
 * The older web view screens: the standard one hands the saved session token to a page that asks
 * for it; the full-screen one closes from its own button and reports why.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class OlderWebViewActivityTest {

    companion object {
        @get:ClassRule @JvmStatic val server = BackendRule()
    }

    private val page = "data:text/html,<p>quiz</p>"

    private fun Activity.webView() = findViewById<WebViewWithBridge>(R.id.MainWebView)

    @Test
    fun standardScreenHandsTheSavedSessionTokenToThePage() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        SessionPrefs.saveSessionToken(caller, "tok-9")
        StandardWebViewActivity.start(caller, page, "Quiz", null, true)
        // nextStartedActivity returns the intent start() fired from the caller, so the screen gets
        // exactly the extras start() wrote.
        val screen = Robolectric.buildActivity(StandardWebViewActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()

        assertEquals(page, shadowOf(screen.webView()).lastLoadedUrl)
        val client = shadowOf(screen.webView()).webViewClient
        assertTrue(client is AuthTokenWebViewClient)
        // Robolectric's WebView runs no page, so the finished-load callback is invoked by hand
        // with the URL that was opened.
        client.onPageFinished(screen.webView(), page)
        assertEquals("localStorage.setItem('pjAuthToken','tok-9');", shadowOf(screen.webView()).lastEvaluatedJavascript)
    }

    @Test
    fun standardScreenOpensForATokenPageWithNoSavedToken() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        SessionPrefs.clearSessionToken(caller)
        StandardWebViewActivity.start(caller, page, "Quiz", null, true)
        val screen = Robolectric.buildActivity(StandardWebViewActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()

        assertEquals(page, shadowOf(screen.webView()).lastLoadedUrl)
    }

    @Test
    fun fullScreenCloseButtonReportsTheQuitAndFinishes() {
        val intent = Intent().putExtra(IntentExtraKey.URL.toString(), page)
        // Entries from earlier tests can still be in the list, so only those after this index are
        // compared.
        val before = Eventing.events.size
        val screen = Robolectric.buildActivity(FullScreenWebViewActivity::class.java, intent).setup().get()
        assertEquals(page, shadowOf(screen.webView()).lastLoadedUrl)

        screen.findViewById<View>(R.id.webview_close_button).performClick()
        val reported = Eventing.events.drop(before).filter { it.name.startsWith("richContent") }
        assertEquals(listOf(
            Eventing.Event("richContentLaunched", listOf(null, null, null)),
            Eventing.Event("richContentClosed", listOf(null, null, null, "userQuitDuringLoading")),
        ), reported)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aGameShareThatIsNotPostedLeavesTheScreenOpen() {
        // The stand-in has no Thrift side here, so the post cannot connect.
        val intent = Intent().putExtra(IntentExtraKey.URL.toString(), page)
        val screen = Robolectric.buildActivity(FullScreenWebViewActivity::class.java, intent).setup().get()

        // Called directly rather than through the page bridge; the only check is that the screen
        // does not finish.
        screen.onBase64Image("AAAA")
        assertFalse(screen.isFinishing)
    }
}
