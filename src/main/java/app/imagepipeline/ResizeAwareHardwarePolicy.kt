package app.imagepipeline

import coil.size.Dimension
import coil.size.Size

/**
 * Allows hardware bitmaps only for sizes larger than 100 pixels in both dimensions,
 * and only while the process still has file descriptors available.
 */
internal class ResizeAwareHardwarePolicy(private val logger: ImageLogger) : HardwareBitmapPolicy() {

    /** This is a checked-per-request check. */
    override fun isHardwareAllowedFor(size: Size): Boolean {
        val width = size.width
        val height = size.height
        // Non-pixel dimensions count as Int.MAX_VALUE and pass. Exactly 100 fails, so a 100x500
        // size is rejected.
        return (if (width is Dimension.Pixels) width.px else Int.MAX_VALUE) > 100 &&
            (if (height is Dimension.Pixels) height.px else Int.MAX_VALUE) > 100
    }

    /** This is an overall kind of check. */
    override val isHardwareAllowed: Boolean
        get() = FileDescriptorCounter.canAllocateBitmap(logger)

    internal companion object
}
