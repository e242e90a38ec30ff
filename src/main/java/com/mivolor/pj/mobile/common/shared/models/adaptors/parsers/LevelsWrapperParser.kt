/*
 * Parses JSON into a wrapper whose single levels list satisfies SectionList, using the serializer
 * generated for the nested class.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.json2.JsonModelParser
import kotlinx.serialization.Serializable
import app.alerts.model.SectionList

class LevelsWrapperParser :
    JsonModelParser<LevelsWrapperParser.SerializedLevelsWrapper>(SerializedLevelsWrapper.serializer()) {

    @Serializable
    data class SerializedLevelsWrapper(
        override val levels: List<SerializedLevel>
    ) :
        SectionList
}
