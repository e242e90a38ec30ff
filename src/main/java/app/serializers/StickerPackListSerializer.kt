/*
 * Converts events into sticker pack records and serializes the whole list to JSON. The list
 * serializer is built once for each instance. Each event field is copied to its matching record
 * field, and the event's metadata is converted by a separate mapper.
 */
package app.serializers

import app.alerts.model.Event
import app.alerts.model.EventMetadata
import app.json2.JsonModelSerializer
import app.json2.Serializer
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.StickerPackMetadataParser.SerializableStickerPackMetadata
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.StickerPackParser.SerializableStickerPack
import kotlinx.serialization.builtins.ListSerializer

class StickerPackListSerializer : Serializer<List<Event>> {

    /**
     * Wraps the sticker pack serializer for lists, so one call encodes the whole array.
     */
    private val listSerializer = JsonModelSerializer(ListSerializer(SerializableStickerPack.serializer()))

    private fun toSerializable(event: Event) = SerializableStickerPack(
        id = event.id,
        name = event.name,
        previewUrl = event.previewUrl,
        bannerUrl = event.bannerUrl,
        companyName = event.companyName,
        metadata = toSerializableMetadata(event.metadata),
        startDate = event.startDate,
        endDate = event.endDate,
        isLocked = event.locked,
        followersRequired = event.followersRequired,
        unlockCode = event.unlockCode
    )

    /**
     * Copies the animation flag, the three colour values and the sponsorship flag into the
     * serializable metadata.
     */
    private fun toSerializableMetadata(metadata: EventMetadata) = SerializableStickerPackMetadata(
        isAnimated = metadata.isAnimated,
        titleColour = metadata.titleColour,
        nameColour = metadata.nameColour,
        priceColour = metadata.priceColour,
        isSponsored = metadata.isSponsored,
    )

    /**
     * Events are mapped in order, so the output order matches the input order.
     */
    override fun serialize(model: List<Event>): String = listSerializer.serialize(model.map { toSerializable(it) })
}
