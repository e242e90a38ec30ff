/*
 * Reads and writes DelightWordType as a single string key, turning keys that fromKey rejects into
 * Unknown.
 */
package enums

import com.mivolor.pj.mobile.common.shared.models.enums.DelightWordType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object DelightWordTypeSerializer : KSerializer<DelightWordType> {
    /**
     * The descriptor is a primitive string named "DrmType", the same serial name the other key
     * serializers in this package use.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("DrmType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): DelightWordType {
        return try {
            // Only IllegalArgumentException is caught, so an unrecognised key yields Unknown
            // rather than failing the whole payload, while other errors still propagate.
            DelightWordType.fromKey(decoder.decodeString())
        } catch (e: IllegalArgumentException) {
            DelightWordType.Unknown
        }
    }

    override fun serialize(encoder: Encoder, value: DelightWordType) {
        // Writes value.key, the same form deserialize hands to fromKey.
        encoder.encodeString(value.key)
    }
}
