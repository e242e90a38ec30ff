/*
 * Binds a JSON model parser to the generated serializer of a nested record that carries an id and
 * its gallery sections as a SectionList.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.json2.JsonModelParser
import kotlinx.serialization.Serializable
import app.alerts.model.SectionList2 as SectionList

class DiscoverySectionWrapperParser : JsonModelParser<DiscoverySectionWrapperParser.SerializedDiscoverySectionWrapper>(DiscoverySectionWrapperParser.SerializedDiscoverySectionWrapper.Companion.serializer()) {
    /**
     * Neither field has a default, so input lacking id or sections fails to decode.
     */
    @Serializable
    data class SerializedDiscoverySectionWrapper(
        val id: String,
        override val sections: List<SerializedGallerySection>,
    ) : SectionList
}
