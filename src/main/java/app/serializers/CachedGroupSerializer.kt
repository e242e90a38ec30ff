/*
 * Turns a CachedGroup into a string: its id, name, description, image URL and modified flag are
 * copied into a SerializedCachedGroup, which the injected serializer renders. By default that
 * serializer is a JsonModelSerializer built from the type's generated serializer.
 */
package app.serializers

import app.cache3.CachedGroup
import app.json2.JsonModelSerializer
import app.json2.Serializer
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.CachedGroupParser.SerializedCachedGroup

internal class CachedGroupSerializer(
    private val internalSerializer: Serializer<SerializedCachedGroup> =
        JsonModelSerializer(SerializedCachedGroup.serializer())
) : Serializer<CachedGroup> {
    override fun serialize(model: CachedGroup): String {
        return internalSerializer.serialize(
            SerializedCachedGroup(
                id = model.id,
                name = model.name,
                description = model.description,
                imageUrl = model.imageUrl,
                isModified = model.isModified
            )
        )
    }
}
