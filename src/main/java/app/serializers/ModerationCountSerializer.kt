/*
 * Turns a CountInfo into a string by copying its total, count, date and unread values into a
 * SerializedModerationCount and passing that to the injected serializer. Unless another serializer
 * is supplied, that is a JsonModelSerializer over the generated serializer.
 */
package app.serializers

import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedModerationCount
import app.alerts.model.CountInfo
import app.json2.JsonModelSerializer
import app.json2.Serializer

internal class ModerationCountSerializer(
    private val internalSerializer: Serializer<SerializedModerationCount> =
        JsonModelSerializer(SerializedModerationCount.serializer())
) : Serializer<CountInfo> {

    override fun serialize(model: CountInfo): String {
        // Every field keeps its name.
        return internalSerializer.serialize(SerializedModerationCount(
            total = model.total,
            count = model.count,
            date = model.date,
            unread = model.unread
        ))
    }
}
