/*
 * Inflates one raw-deflate message per call back into the caller's buffer, appending four bytes to
 * each input before inflating; when noContextTakeover is false, the inflater's history carries
 * across messages.
 */
package net.elvilio.deflate

import java.io.Closeable
import java.util.zip.Inflater
import okio.Buffer
import okio.InflaterSource

internal class PerMessageInflater(
    private val noContextTakeover: Boolean,
) : Closeable {
    private val sinkBuffer = Buffer()
    private val inflater = Inflater(true)
    private val inflaterSource = InflaterSource(sinkBuffer, inflater)

    fun decompress(buffer: Buffer) {
        // The previous message must have been fully consumed
        require(sinkBuffer.size == 0L) { "Failed requirement." }

        if (noContextTakeover) {
            inflater.reset()
        }

        sinkBuffer.writeAll(buffer)
        sinkBuffer.writeInt(0x0000ffff)

        // This is the total input count once every queued byte is consumed: if bytesRead is 100
        // and 20 message bytes plus the 4 appended ones are queued, the loop runs until bytesRead
        // reaches 124.
        val enoughSpaceForInflation = inflater.bytesRead + sinkBuffer.size

        do {
            inflaterSource.readOrInflate(buffer, Long.MAX_VALUE)
        } while (inflater.bytesRead < enoughSpaceForInflation)
    }

    override fun close() {
        inflaterSource.close()
    }
}
