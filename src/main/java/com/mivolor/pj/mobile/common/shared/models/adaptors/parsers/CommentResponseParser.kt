/*
 * Decodes a comment response into a PostWrapper, exposing the nested comment as post and the
 * premod flag as isSelected.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedComment
import app.json2.JsonModelParser
import kotlinx.serialization.Serializable
import app.alerts.model.PostWrapper

class CommentResponseParser :
    JsonModelParser<CommentResponseParser.SerializedCommentResponse>(SerializedCommentResponse.serializer()) {
    @Serializable
    data class SerializedCommentResponse(
        private val comment: SerializedComment,
        private val premod: Boolean = false
    ) : PostWrapper {
        /**
         * A response with no premod key decodes premod as false, so isSelected is then false.
         */
        override val isSelected get() = premod

        override val post get() = comment
    }
}
