/*
 * Encodes FilterPackAnchorPoint as its string key and decodes it back, mapping keys that fromKey
 * rejects to Unknown.
 */
package enums

import com.mivolor.pj.mobile.common.shared.models.enums.FilterPackAnchorPoint
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object FilterPackAnchorPointSerializer : KSerializer<FilterPackAnchorPoint> {
    /**
     * The descriptor declares a primitive string whose serial name, "DrmType", is shared with the
     * other key serializers here.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("DrmType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): FilterPackAnchorPoint {
        return try {
            // An IllegalArgumentException from fromKey is swallowed and replaced by Unknown, so
            // new server-side keys don't break parsing; other exceptions are not caught.
            FilterPackAnchorPoint.fromKey(decoder.decodeString())
        } catch (e: IllegalArgumentException) {
            FilterPackAnchorPoint.Unknown
        }
    }

    override fun serialize(encoder: Encoder, value: FilterPackAnchorPoint) {
        // Writes value.key, the same key format that deserialize reads.
        encoder.encodeString(value.key)
    }
}
