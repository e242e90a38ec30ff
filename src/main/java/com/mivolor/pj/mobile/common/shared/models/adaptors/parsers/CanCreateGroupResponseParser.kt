/*
 * Decodes a JSON answer to whether a group may be created into a value implementing CanCreate. The
 * generated serializer of the nested response class is handed to JsonModelParser.
 */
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
        @SerialName("meta") override val limit: Long,
    ) : CanCreate.CanCreateValue {
        /**
         * The JSON key "meta" fills limit, so meta() returns that same number.
         */
        fun meta() = limit
    }

    @Serializable
    data class SerializedCanCreateGroupResponse(
        @SerialName("value")
        override val isAllowed: Boolean,
        @SerialName("reason") override val detail: SerializedCanCreateReason,
    ) : CanCreate {
        /**
         * The JSON key "value" fills isAllowed, so canCreate() and the CanCreate property always
         * agree.
         */
        fun canCreate() = isAllowed

        fun reason() = detail
    }
}
