package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.alerts.model.PostResults
import app.json2.JsonModelParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedComment
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.UserParser.SerializedUser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class CommentWrapperParser : JsonModelParser<CommentWrapperParser.SerializedCommentWrapper>(CommentWrapperParser.SerializedCommentWrapper.serializer()) {
    /**
     * A page of comments and the users who posted them, read from the "comments" and
     * "usersDetails" keys like the feed wrapper; both default to empty.
     */
    @Serializable
    data class SerializedCommentWrapper(
        @SerialName("comments")
        override val posts: List<SerializedComment> = emptyList(),
        @SerialName("usersDetails")
        override val users: Map<String, SerializedUser?> = emptyMap()
    ) : PostResults
}
