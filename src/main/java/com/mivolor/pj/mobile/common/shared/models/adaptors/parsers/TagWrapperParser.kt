/*
 * Passes the generated serializer to JsonModelParser, so the decoded result is a TagList whose
 * entries each carry a tag name, follower count and followed flag.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.json2.JsonModelParser
import kotlinx.serialization.Serializable
import app.alerts.model.TagItem
import app.alerts.model.TagList

class TagWrapperParser : JsonModelParser<TagWrapperParser.SerializedTagWrapper>(
    SerializedTagWrapper.serializer()
) {
    /**
     * If the tags field is absent, it decodes to an empty list.
     */
    @Serializable
    data class SerializedTagWrapper(
        override val tags: List<SerializedTag> = emptyList(),
    ) : TagList

    /**
     * None of these three fields has a default, so an entry missing any of them fails to decode.
     */
    @Serializable
    data class SerializedTag(
        override val tag: String,
        override val followersCount: Int,
        override val isFollowed: Boolean,
    ) : TagItem
}
