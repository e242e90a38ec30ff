/*
 * Decodes JSON into a SerializedCachedGroup, the CachedGroup implementation, by giving
 * JsonModelParser the nested class's generated serializer.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.cache3.CachedGroup
import app.json2.JsonModelParser
import kotlinx.serialization.Serializable

class CachedGroupParser : JsonModelParser<CachedGroupParser.SerializedCachedGroup>(CachedGroupParser.SerializedCachedGroup.serializer()) {
    /**
     * No field has a default or SerialName, so the JSON needs all five keys spelled exactly as
     * these properties.
     */
    @Serializable
    data class SerializedCachedGroup(
        override val isModified: Boolean,
        override val imageUrl: String,
        override val id: String,
        override val name: String,
        override val description: String
    ) : CachedGroup
}
