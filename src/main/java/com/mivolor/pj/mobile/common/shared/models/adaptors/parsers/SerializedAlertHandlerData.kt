package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serialized under the name it has as a member of AlertHandlerDataParser
@Serializable
@SerialName("com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.AlertHandlerDataParser.SerializedAlertHandlerData")
data class SerializedAlertHandlerData(
    val gamerIdType: String? = null,
    val eventId: String? = null
)
