/*
 * Describes a wrapper that holds a list of groups and exposes it as GroupList, decoded by
 * JsonModelParser through the nested class's generated serializer.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.json2.JsonModelParser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.alerts.model.GroupList

class GroupsWrapperParser : JsonModelParser<GroupsWrapperParser.SerializedGroupsWrapper>(
    SerializedGroupsWrapper.serializer()
) {
    /**
     * The groups are taken from the JSON key communities, and a missing key yields an empty list
     * instead of a decode failure.
     */
    @Serializable
    data class SerializedGroupsWrapper(
        @SerialName("communities")
        override val groups: List<GroupParser.SerializedGroup> = emptyList()
    ) : GroupList
}
