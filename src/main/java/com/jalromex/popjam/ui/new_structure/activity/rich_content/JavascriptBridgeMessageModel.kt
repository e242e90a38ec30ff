/*
 * Kotlinx-serializable bridge message in which any absent field decodes as an empty string.
 */
package com.jalromex.popjam.ui.new_structure.activity.rich_content

import kotlinx.serialization.Serializable

@Serializable
data class JavascriptBridgeMessageModel(
    val type: String = "",
    val data: String = "",
    val id: String = ""
)
