/*
 * Gives JsonModelParser the generated serializer of a nested record, so JSON keys code,
 * codeMeaning and errorMessage fill an object that also implements FeedItemMeta.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.kws

import app.json2.JsonModelParser
import kotlinx.serialization.Serializable
import app.feeditem.model.FeedItemMeta

class KWSErrorParser : JsonModelParser<KWSErrorParser.SerializedKWSError>(KWSErrorParser.SerializedKWSError.serializer()) {
    @Serializable
    data class SerializedKWSError(
        override val code: Int,
        override val codeMeaning: String,
        override val errorMessage: String,
    ) : FeedItemMeta
}
