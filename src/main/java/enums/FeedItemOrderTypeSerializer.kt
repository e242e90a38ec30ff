/*
 * Converts FeedItemOrderType to and from its string key, falling back to Unknown when the decoded
 * key is rejected.
 */
package enums

import com.mivolor.pj.mobile.common.shared.models.enums.FeedItemOrderType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object FeedItemOrderTypeSerializer : KSerializer<FeedItemOrderType> {
    /**
     * The descriptor is a primitive string kind, and its serial name "DrmType" matches the sibling
     * serializers.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("DrmType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): FeedItemOrderType {
        return try {
            // When fromKey throws IllegalArgumentException for a key it does not recognise, the
            // value becomes Unknown and decoding continues; any other exception escapes.
            FeedItemOrderType.fromKey(decoder.decodeString())
        } catch (e: IllegalArgumentException) {
            FeedItemOrderType.Unknown
        }
    }

    override fun serialize(encoder: Encoder, value: FeedItemOrderType) {
        // Encodes only value.key, which is the string deserialize expects back.
        encoder.encodeString(value.key)
    }
}
