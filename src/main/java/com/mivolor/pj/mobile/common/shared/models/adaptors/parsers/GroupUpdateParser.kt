/*
 * Describes a group update payload for JsonModelParser, which receives the generated kotlinx
 * serializer of the nested class.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.json2.JsonModelParser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.alerts.model.GroupHolder

class GroupUpdateParser : JsonModelParser<GroupUpdateParser.SerializedGroupUpdate>(
    SerializedGroupUpdate.serializer()
) {

    /**
     * The group is read from the JSON key community, and neither field has a default, so input
     * missing either one fails to decode.
     */
    @Serializable
    data class SerializedGroupUpdate(
        @SerialName("community")
        override val group: GroupParser.SerializedGroup,
        override val premod: Boolean
    ) : GroupHolder

}
