/*
 * Decodes token claims JSON into a model whose expiry is exposed as a LongValue, by passing the
 * nested model's generated serializer to JsonModelParser.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.json2.JsonModelParser
import app.alerts.model.LongValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class JwtTokenParser : JsonModelParser<JwtTokenParser.SerializedJwtToken>(
    SerializedJwtToken.serializer()
) {
    /**
     * SerialName maps the short JSON keys to readable properties; none of the four has a default,
     * so every key must be present.
     */
    @Serializable
    data class SerializedJwtToken(
        @SerialName("clientId")
        val client: String,
        @SerialName("iss")
        val issuer: String,
        @SerialName("iat")
        val issuedAt: Long,
        @SerialName("exp")
        override val expiredAt: Long
    ) : LongValue
}
