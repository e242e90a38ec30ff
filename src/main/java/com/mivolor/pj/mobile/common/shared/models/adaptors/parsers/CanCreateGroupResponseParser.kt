package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import com.mivolor.pj.mobile.common.shared.models.pojos.CanCreateReasonValue
import app.json2.JsonModelParser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.alerts.model.CanCreate

class CanCreateGroupResponseParser : JsonModelParser<CanCreateGroupResponseParser.SerializedCanCreateGroupResponse>(
    SerializedCanCreateGroupResponse.serializer()
) {
    @Serializable
    data class SerializedCanCreateReason(
        override val value: CanCreateReasonValue,
        private val meta: Long,
    ) : CanCreate.CanCreateValue {
        override fun meta() = meta
    }

    /**
     * The JSON key "value" fills canCreate, and reason has no default, so a response without a
     * reason object fails to decode rather than producing a result.
     */
    @Serializable
    data class SerializedCanCreateGroupResponse(
        @SerialName("value")
        private val canCreate: Boolean,
        private val reason: SerializedCanCreateReason,
    ) : CanCreate {
        override fun canCreate() = canCreate

        override fun reason() = reason
    }
}
