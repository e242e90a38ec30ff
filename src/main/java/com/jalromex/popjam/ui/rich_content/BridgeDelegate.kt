/*
 * Callbacks JavascriptBridge calls, one for each recognised message type.
 */
package com.jalromex.popjam.ui.rich_content

interface BridgeDelegate {
    fun onBase64Image(base64ImageData: String)
    fun onCustomEvent(eventData: String)
    fun onGiphyIdReceived(eventData: String)
    fun onUserQuit()
}
