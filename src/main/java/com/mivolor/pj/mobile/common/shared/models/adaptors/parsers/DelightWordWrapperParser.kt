/*
 * Describes a JSON object holding a list of delight words and passes its generated serializer to
 * the JsonModelParser base class.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.json2.JsonModelParser
import kotlinx.serialization.Serializable
import app.alerts.model.DelightList

class DelightWordWrapperParser : JsonModelParser<DelightWordWrapperParser.SerializedDelightWordWrapperParser>(
    SerializedDelightWordWrapperParser.serializer()
) {
    @Serializable
    data class SerializedDelightWordWrapperParser(
        override val words: List<SerializedDelightWord>
    ) : DelightList
}
