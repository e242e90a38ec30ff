/*
 * Turns a JSON response into a wrapper that exposes its filter packs through
 * FilterPacksWrapperData, passing the generated serializer to the JsonModelParser base class.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.rentelix

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import models.FilterPacksWrapperData
import app.json2.JsonModelParser

class RenteLixWrapperParser : JsonModelParser<RenteLixWrapperParser.SerializedRenteLixWrapper>(
    RenteLixWrapperParser.SerializedRenteLixWrapper.serializer()
) {

    /**
     * A response without that key decodes to an empty list instead of failing.
     */
    @Serializable
    data class SerializedRenteLixWrapper(
        // The list is sent under the "results" key.
        @SerialName("results")
        override val renteLix: List<FilterPackParser.SerializedFilterPack> = emptyList(),
    ) : FilterPacksWrapperData
}
