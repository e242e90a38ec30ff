/*
 * Declares a serializable paging-metadata model for Metadata2; the enclosing class adds nothing
 * else.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import kotlinx.serialization.Serializable
import app.alerts.model.Metadata2

class ListMetadataParser {

    @Serializable
    data class SerializedListMetadata(
        val perPage: Int = 0,
        override val pageCount: Int,
        override val page: Int,
        val totalCount: Int
    ) : Metadata2
}
