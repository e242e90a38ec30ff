/*
 * Parses parental control status JSON into a ParentalControlStatus, mapping the wire keys enabled
 * and required onto differently named properties.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.json2.JsonModelParser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import parental.ParentalControlStatus

class ParentalControlStatusParser :
    JsonModelParser<ParentalControlStatusParser.SerializedParentalControlStatus>(
        SerializedParentalControlStatus.serializer()
    ) {

    @Serializable
    data class SerializedParentalControlStatus(
        @SerialName("enabled")
        override val isParentEmailCaptured: Boolean = false,
        @SerialName("required")
        override val isRequired: Boolean
    ) : ParentalControlStatus
}
