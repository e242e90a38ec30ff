/*
 * One bridge message; fields that are absent decode as empty strings.
 */
package com.jalromex.popjam.ui.rich_content

import kotlinx.serialization.Serializable

@Serializable
data class JavascriptBridgeMessageModel(
    val type: String = "",
    val data: String = "",
    val id: String = "",
) {
    companion object
}
