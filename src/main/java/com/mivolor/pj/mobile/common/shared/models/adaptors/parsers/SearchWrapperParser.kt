/*
 * Decodes a search response, giving JsonModelParser the generated serializer of the nested class,
 * whose users, groups and tags fill SearchResults.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.alerts.model.SearchResults
import app.json2.JsonModelParser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class SearchWrapperParser : JsonModelParser<SearchWrapperParser.SerializedSearchWrapper>(SerializedSearchWrapper.serializer()){

    /**
     * Absent keys decode as empty lists; groups come from the JSON key communities.
     */
    @Serializable
    data class SerializedSearchWrapper(
        override val users: List<UserParser.SerializedUser> = emptyList (),
        @SerialName("communities")
        override val groups: List<GroupParser.SerializedGroup> = emptyList (),
        override val tags: List<TagWrapperParser.SerializedTag> = emptyList (),
    ): SearchResults
}
