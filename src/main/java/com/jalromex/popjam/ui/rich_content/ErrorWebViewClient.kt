/*
 * A WebViewClient that reports only main-frame load errors to its listener. Subresource failures
 * and all other navigation keep the default WebViewClient behaviour.
 */
package com.jalromex.popjam.ui.rich_content

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class ErrorWebViewClient(private val errorListener: ErrorListener) : WebViewClient() {

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (error != null && request?.isForMainFrame == true) {
            errorListener.onLoadError()
        }
    }

    interface ErrorListener {
        fun onLoadError()
    }
}
