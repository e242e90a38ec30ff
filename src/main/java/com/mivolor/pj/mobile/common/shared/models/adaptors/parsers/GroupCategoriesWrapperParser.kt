/*
 * Turns JSON whose "categories" array holds group categories into a ResultList. It does this by
 * passing the nested wrapper's generated serializer to JsonModelParser.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.json2.JsonModelParser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.alerts.model.ResultList

class GroupCategoriesWrapperParser : JsonModelParser<GroupCategoriesWrapperParser.SerializedGroupCategoriesWrapper>(
    GroupCategoriesWrapperParser.SerializedGroupCategoriesWrapper.serializer()
) {

    @Serializable
    data class SerializedGroupCategoriesWrapper(
        @SerialName("categories")
        override val categories: List<SerializedGroupCategory>,
    ) : ResultList
}
