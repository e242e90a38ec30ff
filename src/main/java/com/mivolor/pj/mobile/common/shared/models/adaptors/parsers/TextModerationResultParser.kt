/*
 * Passes JsonModelParser the serializer for a result holding only filteredText. That text may be
 * null, and the result is exposed through the TitleHolder interface.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.json2.JsonModelParser
import kotlinx.serialization.Serializable
import app.alerts.model.TitleHolder

internal class TextModerationResultParser : JsonModelParser<TextModerationResultParser.SerializedTextModerationResult>(
    SerializedTextModerationResult.serializer()
) {
    @Serializable
    internal data class SerializedTextModerationResult(
        override val filteredText: String?,
    ) : TitleHolder
}
