package app.serializers

import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedModerationCount
import app.alerts.model.CountInfo
import app.json2.JsonModelSerializer
import app.json2.Serializer

internal class ModerationCountSerializer(
    private val internalSerialser: Serializer<SerializedModerationCount> =
        JsonModelSerializer(SerializedModerationCount.serializer())
) : Serializer<CountInfo> {

    override fun serialize(model: CountInfo): String {
        // The model's kind is written as type; count, state and label keep their names.
        return internalSerialser.serialize(SerializedModerationCount(
            type = model.kind,
            count = model.count,
            state = model.state,
            label = model.label
        ))
    }
}
