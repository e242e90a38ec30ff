/*
 * Type strings matched exactly against each incoming message's type field.
 */
package com.jalromex.popjam.ui.rich_content

enum class BridgeEventType(val key: String) {
    BASE64("base64"),
    CUSTOM_EVENT("custom-event"),
    GET_GIPHY_ID("getGiphyID"),
    CLOSE("close")
}
