/*
 * Alert counts come from JSON by giving JsonModelParser the generated serializer of a one-field
 * class.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.alerts.model.CountHolder
import app.json2.JsonModelParser
import kotlinx.serialization.Serializable

class AlertCountParser : JsonModelParser<AlertCountParser.SerializedAlertCount>(AlertCountParser.SerializedAlertCount.serializer()) {

    /**
     * Its count field satisfies CountHolder.
     */
    @Serializable
    data class SerializedAlertCount(override val count: Long) : CountHolder
}
