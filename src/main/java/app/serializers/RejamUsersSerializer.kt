/*
 * Turns a LongMap into a string by wrapping its map in a SerializedRejamUsers and passing that to
 * the injected serializer, which by default is a JsonModelSerializer over the generated
 * serializer.
 */
package app.serializers

import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedRejamUsers
import app.alerts.model.LongMap
import app.json2.JsonModelSerializer
import app.json2.Serializer

internal class RejamUsersSerializer(
    private val internalSerializer: Serializer<SerializedRejamUsers> =
        JsonModelSerializer(SerializedRejamUsers.serializer())
) : Serializer<LongMap> {

    override fun serialize(model: LongMap): String {
        return internalSerializer.serialize(
            SerializedRejamUsers(
                map = model.map
            )
        )
    }
}
