/*
 * Turns a ParentalControlStatus into a string: its parent-email-captured and required flags are
 * copied into a SerializedParentalControlStatus, which the injected serializer renders. The
 * default serializer is a JsonModelSerializer built from the generated serializer, and the class
 * is public, so code outside the module can use it.
 */
package app.serializers

import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.ParentalControlStatusParser.SerializedParentalControlStatus
import parental.ParentalControlStatus
import app.json2.JsonModelSerializer
import app.json2.Serializer

class ParentalControlStatusSerializer(
    private val internalSerializer: Serializer<SerializedParentalControlStatus> =
        JsonModelSerializer(SerializedParentalControlStatus.serializer())
) : Serializer<ParentalControlStatus> {

    override fun serialize(model: ParentalControlStatus): String {
        return internalSerializer.serialize(
            SerializedParentalControlStatus(
                isParentEmailCaptured = model.isParentEmailCaptured,
                isRequired = model.isRequired
            )
        )
    }
}
