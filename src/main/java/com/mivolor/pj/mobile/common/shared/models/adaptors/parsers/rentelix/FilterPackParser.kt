/*
 * Describes one decoded filter pack whose fields implement FilterPack, so parsed data can be used
 * directly as that interface.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.rentelix

import kotlinx.serialization.Serializable
import app.filter.FilterPack

class FilterPackParser {

    /**
     * Decoding needs id, previewUrl, name and metadata; absent optional fields become null, and a
     * missing filters field becomes an empty outer list.
     */
    @Serializable
    data class SerializedFilterPack(
        override val id: String,
        override val previewUrl: String,
        override val name: String,
        override val companyName: String? = null,
        override val metadata: FilterPackMetadataParser.SerializedFilterPackMetadata,
        override val startDate: Long? = null,
        override val endDate: Long? = null,
        override val filters: List<List<FilterPackFilterParser.SerializedFilterPackFilter>> = emptyList(),
    ) : FilterPack
}
