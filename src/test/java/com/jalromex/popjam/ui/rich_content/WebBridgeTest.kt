/*
 * Exercises the bridge pieces outside any screen. The tests cover the token client writing the
 * token into localStorage once a page finishes, and the WebViewWithBridge settings and bridge
 * registration. They also cover the JavascriptBridge passing typed JSON messages to a delegate,
 * and both clients reporting a failed load. One recording delegate implements both the bridge
 * callbacks and the token client's error listener, so every call lands in one ordered list.
 */
package com.jalromex.popjam.ui.rich_content

import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebBridgeTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Each callback appends a label with its data, so order and payload are checked together.
     */
    private class RecordingDelegate : BridgeDelegate, AuthTokenWebViewClient.AuthErrorListener {
        val calls = mutableListOf<String>()
        override fun onBase64Image(base64ImageData: String) { calls += "image:$base64ImageData" }
        override fun onCustomEvent(eventData: String) { calls += "event:$eventData" }
        override fun onGiphyIdReceived(eventData: String) { calls += "giphy:$eventData" }
        override fun onUserQuit() { calls += "quit" }
        override fun onLoadError() { calls += "error" }
    }

    @Test
    fun finishedPageGetsTheSessionTokenInLocalStorage() {
        val webView = WebView(context)
        AuthTokenWebViewClient(context, RecordingDelegate(), "token-123", "https://page/quiz").onPageFinished(webView, "https://page/")
        assertEquals(
            "localStorage.setItem('pjAuthToken','token-123');",
            shadowOf(webView).lastEvaluatedJavascript
        )
    }

    @Test
    fun webViewWithBridgeRunsScriptsAndExposesTheBridge() {
        val webView = WebViewWithBridge(context)
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(webView.settings.domStorageEnabled)
        assertNotNull(shadowOf(webView).getJavascriptInterface("StudioBridge"))
    }

    @Test
    fun pageMessagesReachTheDelegateByType() {
        val delegate = RecordingDelegate()
        val webView = WebViewWithBridge(context)
        webView.setBridgeDelegate(delegate)
        val bridge = shadowOf(webView).getJavascriptInterface("StudioBridge") as JavascriptBridge
        // One array holds five messages. Extra fields are ignored, the unknown type is dropped,
        // and the rest reach the delegate in array order.
        bridge.postMessage(
            """[{"type":"base64","data":"AAA"},{"type":"custom-event","data":"share","extra":1},""" +
                """{"type":"getGiphyID","data":"g1"},{"type":"close"},{"type":"unknown","data":"x"}]"""
        )
        assertEquals(listOf("image:AAA", "event:share", "giphy:g1", "quit"), delegate.calls)
    }

    @Test
    fun malformedOrMissingMessagesAreDropped() {
        val delegate = RecordingDelegate()
        val bridge = JavascriptBridge().apply { setDelegate(delegate) }
        bridge.postMessage("not json")
        // Null is accepted, as is text that is not JSON; neither reaches the delegate.
        bridge.postMessage(null)
        assertEquals(emptyList<String>(), delegate.calls)
    }

    @Test
    fun loadErrorsReachTheListener() {
        val delegate = RecordingDelegate()
        val webView = WebView(context)
        val error = object : android.webkit.WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription(): CharSequence = "host lookup"
        }
        val request = object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse("https://page/")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The plain client takes only an ErrorListener, which here forwards to the same delegate
        // so both clients write to one list.
        val plain = ErrorWebViewClient(object : ErrorWebViewClient.ErrorListener {
            override fun onLoadError() = delegate.onLoadError()
        })
        // The token client reports errors to the delegate it was given as its AuthErrorListener.
        val withToken = AuthTokenWebViewClient(context, delegate, "t", "https://page/")
        plain.onReceivedError(webView, request, error)
        withToken.onReceivedError(webView, request, error)
        // One error per client, each for a main-frame failure.
        assertEquals(listOf("error", "error"), delegate.calls)
    }
}
