package net.elvilio.deflate

import java.io.Closeable
import java.util.zip.Inflater

internal class PerMessageInflater(
    private val noContextTakeover: Boolean,
) : Closeable {
    private val sinkBuffer = xs.c_2()
    /**
     * true expects raw deflate input without a zlib header or checksum.
     */
    private val inflater = Inflater(true)
    private val inflaterSource = xs.p_2(sinkBuffer, inflater)

    fun decompress(buffer: xs.c_2) {
        // The previous message must have been fully consumed
        require(sinkBuffer.size == 0L) { "Failed requirement." }

        if (noContextTakeover) {
            inflater.reset()
        }

        sinkBuffer.t0(buffer)
        sinkBuffer.writeInt(0x0000ffff)

        // Computed after the optional reset, which zeroes bytesRead; the loop stops once every
        // queued byte, including the appended four, is consumed.
        val enoughSpaceForInflation = inflater.bytesRead + sinkBuffer.size

        do {
            inflaterSource.a(buffer, Long.MAX_VALUE)
        } while (inflater.bytesRead < enoughSpaceForInflation)
    }

    override fun close() {
        inflaterSource.close()
    }
}
