/*
 * A WebViewClient that, after each page finishes, writes the user's token into that page's
 * localStorage under pjAuthToken. It does this only when the page's scheme and authority equal
 * those of trustedUrl. Main-frame load errors go to the listener, which ends the screen.
 */
package com.jalromex.popjam.ui.rich_content

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class AuthTokenWebViewClient(
    private val context: Context,
    private val delegate: AuthErrorListener,
    private val token: String,
    private val trustedUrl: String
) : WebViewClient() {
    private val tokenKey: String = "pjAuthToken"

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // Failed images or scripts on the page do not count; only the main document failing does.
        if (error != null && request?.isForMainFrame == true) {
            delegate.onLoadError()
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        // Only a page of the trusted URL's origin gets the token.
        val page = Uri.parse(url)
        val trusted = Uri.parse(trustedUrl)
        if (page.scheme != trusted.scheme || page.authority != trusted.authority) return
        view.evaluateJavascript("localStorage.setItem('${tokenKey}','${token}');", null)
    }

    interface AuthErrorListener {
        fun onLoadError()
    }
}
