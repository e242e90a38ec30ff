/*
 * Compresses one message per call with a raw deflater and rewrites the caller's buffer in place:
 * compress drains the input through the deflater sink into sinkBuffer, trims or pads the end, then
 * moves the result back. When noContextTakeover is false, the deflater keeps its history across
 * calls, so messages must be decoded in the order they were compressed.
 */
package net.elvilio.deflate

import java.io.Closeable
import java.util.zip.Deflater
import okio.Buffer
import okio.ByteString
import okio.DeflaterSink

internal class PerMessageDeflateEncoder(
    private val noContextTakeover: Boolean,
) : Closeable {
    private val sinkBuffer = Buffer()
    private val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
    private val deflaterSink = DeflaterSink(sinkBuffer, deflater)

    fun compress(buffer: Buffer) {
        // The previous message must have been fully consumed
        require(sinkBuffer.size == 0L)

        if (noContextTakeover) {
            deflater.reset()
        }

        deflaterSink.write(buffer, buffer.size)
        deflaterSink.flush()

        if (sinkBuffer.endsWith(tailBytes)) {
            // Remove the tail
            val newSize = sinkBuffer.size - 4
            sinkBuffer.readAndWriteUnsafe().use { cursor ->
                cursor.resizeBuffer(newSize)
            }
        } else {
            // Append an empty non-final block header
            sinkBuffer.writeByte(0)
        }
        // Moving every byte back empties sinkBuffer, and the require at the start of the next call
        // checks for exactly that.
        buffer.write(sinkBuffer, sinkBuffer.size)
    }

    private fun Buffer.endsWith(suffix: ByteString): Boolean =
        rangeEquals(size - suffix.size, suffix)

    override fun close() {
        deflaterSink.close()
    }
}
