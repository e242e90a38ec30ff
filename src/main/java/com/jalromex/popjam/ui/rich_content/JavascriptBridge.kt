/*
 * Takes batches of messages from page script, parses them, and calls the delegate once for each
 * message in array order.
 */
package com.jalromex.popjam.ui.rich_content

import android.webkit.JavascriptInterface

class JavascriptBridge() {
    private var delegate: BridgeDelegate? = null
    private val parser = BridgeMessageParser()

    @JavascriptInterface
    fun postMessage(message: String?) {
        if (message != null) {
            // Input that cannot be parsed is dropped silently, so no message in that batch is
            // dispatched.
            val models = runCatching { parser.parse(message) }.getOrNull()
            models?.forEach { dispatch(it) }
        }
    }

    private fun dispatch(model: JavascriptBridgeMessageModel) {
        // Unknown types, and any message that arrives before a delegate is set, are ignored.
        when (model.type) {
            BridgeEventType.BASE64.key -> delegate?.onBase64Image(model.data)
            BridgeEventType.CUSTOM_EVENT.key -> delegate?.onCustomEvent(model.data)
            BridgeEventType.GET_GIPHY_ID.key -> delegate?.onGiphyIdReceived(model.data)
            BridgeEventType.CLOSE.key -> delegate?.onUserQuit()
        }
    }

    fun setDelegate(delegate: BridgeDelegate) {
        this.delegate = delegate
    }
}
