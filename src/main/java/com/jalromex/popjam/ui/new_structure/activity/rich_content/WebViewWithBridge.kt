/*
 * Web view that enables JavaScript and DOM storage and exposes one JavascriptBridge object to page
 * scripts under the name StudioBridge. Page calls on that object reach whichever BridgeDelegate
 * has been set.
 */
package com.jalromex.popjam.ui.new_structure.activity.rich_content

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView
import com.jalromex.popjam.ui.rich_content.BridgeDelegate
import com.jalromex.popjam.ui.rich_content.JavascriptBridge

@Suppress("SetJavaScriptEnabled", "DEPRECATION")
@SuppressLint("SetJavaScriptEnabled")
open class WebViewWithBridge @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) : WebView(ctx, attrs) {
    private val bridge: JavascriptBridge
    private val bridgeName: String

    init {
        this.bridge = JavascriptBridge()
        this.bridgeName = "StudioBridge"

        this.settings.javaScriptEnabled = true
        this.settings.domStorageEnabled = true
        this.setInitialScale(1)
        this.settings.useWideViewPort = true

        // Scripts in the page call the bridge through a global object with this name.
        addJavascriptInterface(bridge, bridgeName)

        // Remote debugging of page content is turned on only for debuggable builds on KitKat or
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
            (ctx.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            setWebContentsDebuggingEnabled(true)
        }
    }

    /**
     * Passes the delegate through to the bridge, which then receives the page's callbacks.
     */
    fun setBridgeDelegate(delegate: BridgeDelegate) {
        this.bridge.setDelegate(delegate)
    }
}
