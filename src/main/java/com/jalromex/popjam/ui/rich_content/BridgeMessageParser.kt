/*
 * Decodes a JSON array of bridge messages, skipping unknown keys; a lone object or malformed JSON
 * makes decodeFromString throw.
 */
package com.jalromex.popjam.ui.rich_content

import app.json2.Parser
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class BridgeMessageParser() : Parser<List<JavascriptBridgeMessageModel>> {
    override fun parse(data: String): List<JavascriptBridgeMessageModel> {
        return Json { ignoreUnknownKeys = true }
            .decodeFromString(ListSerializer(JavascriptBridgeMessageModel.serializer()), data)
    }
}
