package net.elvilio.deflate

import java.io.Closeable
import java.util.zip.Deflater

internal class PerMessageDeflateEncoder(
    private val noContextTakeover: Boolean,
) : Closeable {
    private val sinkBuffer = xs.c_2()
    /**
     * true selects raw deflate output with no zlib header or checksum.
     */
    private val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
    private val deflaterSink = xs.g_2(sinkBuffer, deflater)

    fun compress(buffer: xs.c_2) {
        // The previous message must have been fully consumed
        require(sinkBuffer.size == 0L)

        // Resetting drops the previous messages' window, so each message compresses independently.
        if (noContextTakeover) {
            deflater.reset()
        }

        deflaterSink.r0(buffer, buffer.size)
        // Flushing first makes all compressed bytes visible to the tail check.
        deflaterSink.flush()

        if (sinkBuffer.endsWith(tailBytes)) {
            // Remove the tail
            val newSize = sinkBuffer.size - 4
            sinkBuffer.u0().use { cursor ->
                cursor.d(newSize)
            }
        } else {
            // Append an empty non-final block header
            sinkBuffer.writeByte(0)
        }
        buffer.r0(sinkBuffer, sinkBuffer.size)
    }

    private fun xs.c_2.endsWith(suffix: xs.f_2): Boolean =
        u(size - suffix.K(), suffix)

    override fun close() {
        deflaterSink.close()
    }
}
