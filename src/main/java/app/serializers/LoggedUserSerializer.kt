package app.serializers

import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedLoggedUser
import app.alerts.model.LoggedUser
import app.json2.JsonModelSerializer
import app.json2.Serializer

/**
 * The default inner serializer emits JSON, but a different one can be passed in.
 */
internal class LoggedUserSerializer(
    private val internalSerializer: Serializer<SerializedLoggedUser> =
        JsonModelSerializer(SerializedLoggedUser.serializer())
) : Serializer<LoggedUser> {

    /**
     * This method is used for serializing the logged user into a string representation.
     *
     * @param model The logged user to serialize.
     * @return The serialized string representation of the [LoggedUser].
     */
    override fun serialize(model: LoggedUser): String {
        // Only id and token are written, under the userId and sessionToken keys.
        return internalSerializer.serialize(
            SerializedLoggedUser(
                id = model.id,
                token = model.token
            )
        )
    }
}
