/*
 * A WebView that enables JavaScript and DOM storage, uses a wide viewport, and exposes its
 * JavascriptBridge to page script as StudioBridge. Messages are dropped until setBridgeDelegate
 * supplies a receiver.
 */
package com.jalromex.popjam.ui.rich_content

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.AttributeSet
import android.webkit.WebView

class WebViewWithBridge @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null
) : WebView(ctx, attrs) {

    private val bridge: JavascriptBridge = JavascriptBridge()
    private val bridgeName: String = "StudioBridge"

    init {
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        setInitialScale(1)
        settings.useWideViewPort = true
        addJavascriptInterface(bridge, bridgeName)
        // This setting is static, so it applies to every WebView in the app, and is on only when
        // the app is debuggable.
        setWebContentsDebuggingEnabled((ctx.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
    }

    fun setBridgeDelegate(delegate: BridgeDelegate) {
        bridge.setDelegate(delegate)
    }
}
