/*
 * Decodes a JSON list of comment suggestions and exposes it through StringList.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.json2.JsonModelParser
import kotlinx.serialization.Serializable
import app.alerts.model.StringList

class CommentSuggestionListParser :
    JsonModelParser<CommentSuggestionListParser.SerializedCommentSuggestionList>(SerializedCommentSuggestionList.serializer()) {
    @Serializable
    data class SerializedCommentSuggestionList(
        private val suggestions: List<String> = listOf(),
    ) : StringList {
        /**
         * Returns an empty list when the JSON has no suggestions key, since the constructor
         * default fills it in.
         */
        override fun suggestions() = suggestions
    }
}
