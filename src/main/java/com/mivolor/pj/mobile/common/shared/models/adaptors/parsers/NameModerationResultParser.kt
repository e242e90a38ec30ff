/*
 * Parses a name moderation result from JSON into a NameCheck holding three flags, using the nested
 * class's generated serializer.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.json2.JsonModelParser
import kotlinx.serialization.Serializable
import app.alerts.model.NameCheck

class NameModerationResultParser :
    JsonModelParser<NameModerationResultParser.SerializedNameModerationResult>(SerializedNameModerationResult.serializer()) {

    @Serializable
    data class SerializedNameModerationResult(
        override val available: Boolean = false,
        override val allowed: Boolean = false,
        override val reserved: Boolean = false
    ) : NameCheck
}
