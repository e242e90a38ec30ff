/*
 * Decodes JSON that carries a graduated flag through JsonModelParser with the nested model's
 * generated serializer.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.alerts.model.FlagHolder
import app.json2.JsonModelParser
import kotlinx.serialization.Serializable

class GraduatedParser : JsonModelParser<GraduatedParser.SerializedGraduated>(SerializedGraduated.serializer()) {

    /**
     * graduated is nullable, so a JSON null gives null.
     */
    @Serializable
    data class SerializedGraduated(
        override val graduated: Boolean?,
    ) : FlagHolder
}
