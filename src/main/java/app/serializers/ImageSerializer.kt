package app.serializers

import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedAvatarSticker
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.ImageParser.SerializedImage
import app.alerts.model.Feed
import app.json2.JsonModelSerializer
import app.json2.Serializer

internal class ImageSerializer : Serializer<Feed> {

    private val serializer: Serializer<SerializedImage> = JsonModelSerializer(SerializedImage.serializer())

    /**
     * This method is used for serializing [Feed] model
     * instance to [String] type.
     *
     * @param model The [Feed] model instance to be serialized.
     * @return The serialized string representation
     * of the [Feed] model instance.
     */
    override fun serialize(model: Feed): String {
        // The sticker is built inline, and a null sticker leaves it null. containsPhoto and imageSrc
        // are copied as they are.
        return serializer.serialize(
            SerializedImage(
                containsPhoto = model.containsPhoto,
                sticker = model.sticker?.let { avatarSticker ->
                    SerializedAvatarSticker(
                        id = avatarSticker.id,
                        packName = avatarSticker.packName,
                        packId = avatarSticker.packId,
                        url = avatarSticker.url
                    )
                },
                imageSrc = model.imageSrc
            )
        )
    }
}
